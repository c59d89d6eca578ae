/* Stand-in for MVPArms (com.jess.arms), local addition: when the system property
 * "medical.backend" is set (e.g. http://127.0.0.1:8089), every request goes to that
 * scheme/host/port, keeping its path and query. Unset: requests pass unchanged. */
package com.jess.arms.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BackendInterceptor implements Interceptor {
    public static final String PROPERTY = "medical.backend";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.trim().isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(backend.trim());
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
