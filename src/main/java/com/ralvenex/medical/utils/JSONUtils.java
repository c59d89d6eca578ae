package com.ralvenex.medical.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * Gson 转换。The logged-in user itself is kept by UserUtils (as JSON in SPUtils).
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();
    private static final Gson GSON_EXPOSE = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private JSONUtils() {
    }

    /**
     * @param onlyExpose true: only fields marked @Expose are written (IM message bodies)
     */
    public static String toJson(Object object, boolean onlyExpose) {
        return (onlyExpose ? GSON_EXPOSE : GSON).toJson(object);
    }

    /**
     * @return null when json is empty or is not a JSON form of classOfT
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
