/* Stand-in for MVPArms (com.jess.arms): the options a ConfigModule sets in applyOptions, and
 * what is built from them (Gson, OkHttp client, Retrofit). RxCache is not served: its option
 * is accepted and ignored. */
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.BackendInterceptor;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.RequestInterceptor;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.FormatPrinter;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the options and also builds Gson and Retrofit itself, work the library leaves to its
 * Dagger modules. Unlike the library, it offers no cache directory, extra interceptor list or log
 * level option. The client gets only the backend interceptor, the request interceptor and whatever
 * the okhttp configuration adds.
 */
public final class GlobalConfigModule {
    private final Builder mOptions;

    private GlobalConfigModule(Builder options) {
        this.mOptions = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public GlideImageLoaderStrategy imageLoaderStrategy() {
        return mOptions.imageLoaderStrategy;
    }

    /** The configured listener, or one that ignores errors. */
    public ResponseErrorListener responseErrorListener() {
        return mOptions.responseErrorListener != null ? mOptions.responseErrorListener : (context, t) -> { };
    }

    public Gson gson(Context context) {
        GsonBuilder builder = new GsonBuilder();
        if (mOptions.gsonConfiguration != null) {
            mOptions.gsonConfiguration.configGson(context, builder);
        }
        return builder.create();
    }

    /**
     * Retrofit on the base URL with the RxJava2 adapter and Gson. The client's application
     * interceptors: the backend setting first, then the http handler/printer, then those the
     * okhttp configuration adds.
     */
    public Retrofit retrofit(Context context, Gson gson) {
        if (mOptions.baseUrl == null) {
            throw new IllegalStateException("baseurl is not set");
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(new BackendInterceptor())
                .addInterceptor(new RequestInterceptor(mOptions.globalHttpHandler, mOptions.formatPrinter));
        if (mOptions.okhttpConfiguration != null) {
            mOptions.okhttpConfiguration.configOkhttp(context, client);
        }
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(mOptions.baseUrl)
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (mOptions.retrofitConfiguration != null) {
            mOptions.retrofitConfiguration.configRetrofit(context, retrofit);
        }
        return retrofit.build();
    }

    public static final class Builder {
        private String baseUrl;
        private GlideImageLoaderStrategy imageLoaderStrategy;
        private FormatPrinter formatPrinter;
        private GlobalHttpHandler globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        private GsonConfiguration gsonConfiguration;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(GlideImageLoaderStrategy strategy) {
            this.imageLoaderStrategy = strategy;
            return this;
        }

        public Builder formatPrinter(FormatPrinter printer) {
            this.formatPrinter = printer;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration configuration) {
            this.gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration configuration) {
            this.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        /** Accepted and ignored: no RxCache is served. */
        public Builder rxCacheConfiguration(RxCacheConfiguration configuration) {
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        Object configRxCache(Context context, RxCacheBuilder builder);
    }

    /** Takes the RxCache options the app sets; they have no effect. */
    public static final class RxCacheBuilder {
        public RxCacheBuilder useExpiredDataIfLoaderNotAvailable(boolean use) {
            return this;
        }
    }
}
