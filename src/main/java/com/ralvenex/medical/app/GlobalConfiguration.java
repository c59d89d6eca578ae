/*
 * Configures the app's networking and lifecycle framework at startup. applyOptions sets the base
 * URL, the Glide image loader, a silent format printer, the Gson, OkHttp and RxCache options, and
 * error and HTTP hooks; the inject methods register app, activity and fragment lifecycle
 * callbacks. Every OkHttp call passes through CookieJarIml, which persists cookies in
 * PersistentCookieStore and copies them into the WebView CookieManager. It then passes through a
 * BASIC logging interceptor and HeaderInterceptor, which adds the user's token as an Authorization
 * header. bodyToString is a shared helper that HeaderInterceptor.addPostParam uses to merge form
 * bodies.
 */
package com.ralvenex.medical.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.FormatPrinter;
import com.jess.arms.integration.ConfigModule;
import com.ralvenex.medical.app.cookie.PersistentCookieStore;
import com.ralvenex.medical.utils.UserUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.common.log.CDLog;
import me.common.utils.DataUtils;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

public final class GlobalConfiguration implements ConfigModule {


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

        // The base URL ends with "/" because Retrofit requires that, and relative endpoint paths
        // resolve beneath it.
        builder
                .baseurl("https://admin.app.example/doctorapp/")
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .formatPrinter(new FormatPrinter() {
                    @Override
                    public void printFileRequest(Request request) {

                    }

                    @Override
                    public void printFileResponse(long chainMs, boolean isSuccessful, int code, String headers, List<String> segmentList, String message, String responseUrl) {

                    }

                    @Override
                    public void printJsonRequest(Request request, String bodyString) {

                    }

                    @Override
                    public void printJsonResponse(long chainMs, boolean isSuccessful, int code, String headers, MediaType contentType, String content, List<String> segmentList, String message, String responseUrl) {

                    }
                })
                .globalHttpHandler(new GlobalHttpHandlerImpl(context)) //这里可以自己自定义公共请求头
                .responseErrorListener(new ResponseErrorListenerImpl()) //这里可以自己自定义解析异常处理逻辑
                .gsonConfiguration((context1, gsonBuilder) -> {
                    gsonBuilder
                            .serializeNulls()//支持序列化null的参数
                            .enableComplexMapKeySerialization();//支持将序列化key为object的map,默认只能序列化key为string的map
                }) //这里可以自己自定义配置Gson的参数
                .retrofitConfiguration((context1, retrofitBuilder) -> {
                    //这里可以自己自定义配置Retrofit的参数
                })
                .okhttpConfiguration((context1, okHttpBuilder) -> {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    // BASIC logs only the request line and the response status, time and size,
                    // with no headers or bodies, so the Authorization value never reaches this
                    // log.
                    logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

                    //这里可以自己自定义配置OkHttp的参数
                    okHttpBuilder.writeTimeout(15, TimeUnit.SECONDS)
                            .cookieJar(new CookieJarIml())
                            .addInterceptor(logging)
                            .addInterceptor(new HeaderInterceptor());
                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    // When the loader fails, cached data is served even if it has expired.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    //这里可以自己自定义配置RxCache的参数
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl()); //添加一个AppLifecycles的实现类
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl()); //添加一个ActivityLifecycleCallbacks的实现类
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl()); //添加一个FragmentLifecycleCallbacks的实现类
    }

    /**
     * Serializes a request body by writing it into an Okio buffer and reading it back as UTF-8. A
     * null body yields "", and an IOException yields a fixed placeholder text, so callers always
     * get a string and never an exception.
     */
    public static String bodyToString(final RequestBody request) {

        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Adds the current user token to every outgoing request.
     */
    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            String token = getToken();
            // With no stored token the original request is sent unchanged, without an
            // Authorization header.
            if (TextUtils.isEmpty(token)) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder();
            // addHeader appends rather than replaces, so a request that already has an
            // Authorization header would carry both values.
            builder.addHeader("Authorization", token);
            //重新构建Request
            Request authorized = builder.build();
            // Only a masked marker is logged, never the token itself.
            CDLog.d("OkHttp", "Authorization" + "：***");

            return chain.proceed(authorized);
        }

        /**
         * Applies only to POST bodies whose subtype is x-www-form-urlencoded, which requires the
         * body and its content type to be non-null. It re-encodes the old form, appends a "token"
         * field and sets the merged body on the builder. For example, "a=1" becomes "a=1&token=",
         * and an empty body becomes "token=".
         */
        public void addPostParam(Request request, Request.Builder builder) {
            if ("POST".equals(request.method())) {
                if ("x-www-form-urlencoded".equals(request.body().contentType().subtype())) {
                    FormBody.Builder builders = new FormBody.Builder();
                    builders.add("token", "");
                    FormBody mFormBody = builders.build();

                    String oldParamsStr = bodyToString(request.body());
                    String newParamsStr = bodyToString(mFormBody);

                    StringBuilder temp = new StringBuilder();
                    temp.append(oldParamsStr)
                            .append(oldParamsStr.length() > 0 ? "&" : "")
                            .append(newParamsStr);
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8")
                            , temp.toString());
                    builder.post(body);
                }
            }
        }


        private String getToken() {
            return UserUtils.getInstance().getToken();
        }

    }

    /**
     * Bridges OkHttp cookies to the persistent store and to the WebView cookie manager.
     */
    static class CookieJarIml implements CookieJar {

        //从响应中存储cookie
        @Override
        public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
            // A null or empty list stores nothing.
            if (DataUtils.isEmpty(list)) {
                return;
            }
            for (Cookie cookie : list) {
                PersistentCookieStore.getInstance().add(httpUrl, cookie);
                // Each cookie is also set in the WebView CookieManager for the host, so in-app web
                // pages send it too. Only name=value is copied, and path, expiry and flags are
                // dropped there.
                CookieManager cookieManager = CookieManager.getInstance();
                StringBuilder sb = new StringBuilder();
                sb.append(cookie.name()).append("=").append(cookie.value()).append(";");
                cookieManager.setCookie(httpUrl.host(), sb.toString());
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl httpUrl) {
            // Cookies for a request come only from PersistentCookieStore, not from the WebView
            // side.
            return PersistentCookieStore.getInstance().get(httpUrl);
        }

    }
}
