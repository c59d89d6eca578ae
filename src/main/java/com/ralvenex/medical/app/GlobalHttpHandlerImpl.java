/*
 * Pass-through hooks that the framework calls before each request and after each response. Both
 * return their input unchanged, so requests and responses are sent and delivered exactly as OkHttp
 * built them.
 */
package com.ralvenex.medical.app;

import android.content.Context;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 这里可以先客户端一步拿到每一次http请求的结果,当前直接返回原始response
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }

    /**
     * 这里可以在请求服务器之前拿到request,
     * 如果不做操作则直接返回参数request
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {

        return request;
    }

}
