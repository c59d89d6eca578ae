/* Stand-in for MVPArms (com.jess.arms): creates Retrofit services (served Retrofit/OkHttp/Gson)
 * from the GlobalConfigModule, one instance per service interface. */
package com.jess.arms.integration;

import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public final class RepositoryManager implements IRepositoryManager {
    private final Context mContext;
    private final GlobalConfigModule mConfig;
    private final Gson mGson;
    /**
     * A plain map that never evicts, unlike the library's size-bounded cache of services.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(Context context, GlobalConfigModule config, Gson gson) {
        this.mContext = context;
        this.mConfig = config;
        this.mGson = gson;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            if (mRetrofit == null) {
                mRetrofit = mConfig.retrofit(mContext, mGson);
            }
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return service.cast(instance);
    }
}
