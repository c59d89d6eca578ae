/*
 * Turns any request failure into a short user message shown in a snackbar. Each throwable is
 * logged first. Network, HTTP, parse and API errors then each map to their own text, and anything
 * else gets a generic message. HTTP errors are mapped by status code in convertStatusCode.
 */
package com.ralvenex.medical.app;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.mvp.model.api.ApiException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Every error is logged under the "Catch-Error" tag, whether or not a message is shown.
        Timber.tag("Catch-Error").w(t.getMessage());

        String errorMsg = null;
        if (t instanceof UnknownHostException) {
            errorMsg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            errorMsg = "请求网络超时";
        } else if (t instanceof SocketException) {
            errorMsg = "网络异常";
        } else if (t instanceof HttpException) {
            errorMsg = convertStatusCode((HttpException) t);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            errorMsg = "数据解析错误";
        } else if (t instanceof ApiException) {
            // An API error shows the server's own message text.
            errorMsg = ((ApiException) t).getMessage();
        } else {
            errorMsg = "未知错误";
        }


        // An empty message, for example from an ApiException with no text, shows no snackbar at
        // all.
        if (TextUtils.isEmpty(errorMsg)) {
            return;
        }

        ArmsUtils.snackbarText(errorMsg);

    }

    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            // Other codes fall back to the HTTP reason phrase. For example, a 401 shows whatever
            // the server sent as its status message.
            msg = httpException.message();
        }
        return msg;
    }
}
