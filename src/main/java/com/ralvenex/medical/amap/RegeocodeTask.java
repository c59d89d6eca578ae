/*
 * Turns a text address into a distance from the device's last position fix. The platform Geocoder
 * resolves the address, the first match is measured against LocationTask's stored location with
 * Location.distanceBetween, and the metres are formatted as text. Each failure path returns null,
 * and getFromAddressObservable turns null into completion with no value.
 */
package com.ralvenex.medical.amap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import me.common.log.CDLog;
import me.common.utils.RootUtils;

/**
 * 地址到当前位置的距离：地址经系统 Geocoder 解析为坐标，与 LocationTask 最近一次定位比较。
 */
public class RegeocodeTask {

    private static final String TAG = "RegeocodeTask";
    private final Context mContext;

    public RegeocodeTask(Context context) {
        // The application context keeps the geocoder from holding on to an Activity; a null
        // context falls back to RootUtils.
        mContext = context != null ? context.getApplicationContext() : RootUtils.getContext();
    }

    /**
     * 发出距离文字（"800m"、"1.2km"）后结束；地址解析不了或还没有定位时不发出任何值，也不报错。
     * The lookup blocks, so subscribe on a background scheduler.
     */
    public Observable<String> getFromAddressObservable(String address) {
        return Observable.create(emitter -> {
            String distance = getDistance(address);
            if (!TextUtils.isEmpty(distance)) {
                emitter.onNext(distance);
            }
            emitter.onComplete();
        });
    }

    private String getDistance(String address) {
        AMapLocation location = LocationTask.getInstance().getLocation();
        // These checks come before the Geocoder is called, so an empty address, a missing fix or
        // an absent geocoder never starts a lookup.
        if (TextUtils.isEmpty(address) || !LocationTask.checkLocation(location) || !Geocoder.isPresent()) {
            return null;
        }
        try {
            // maxResults is 1, so only the best match is used.
            List<Address> addresses = new Geocoder(mContext, Locale.CHINA).getFromLocationName(address, 1);
            if (addresses == null || addresses.isEmpty()) return null;
            Address target = addresses.get(0);
            float[] results = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    target.getLatitude(), target.getLongitude(), results);
            return formatDistance(results[0]);
        } catch (IOException | IllegalArgumentException e) {
            // The exception is logged with the address and swallowed, so callers never see an
            // error.
            CDLog.w(TAG, "geocode failed: " + address);
            return null;
        }
    }

    private static String formatDistance(float meters) {
        // Metres below 1000 are truncated by the int cast: 999.9 gives "999m", and 1234 gives
        // 1.234, which prints as "1.2km"; Locale.US keeps the decimal separator a dot.
        return meters >= 1000 ? String.format(Locale.US, "%.1fkm", meters / 1000f) : (int) meters + "m";
    }
}
