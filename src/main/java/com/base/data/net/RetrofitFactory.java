/*
 * Builds one Retrofit per base URL over an OkHttp client with a 10-second connect timeout and
 * 30-second read and write timeouts, JSON bodies through MyGsonConverterFactory and RxJava call
 * adapters. The shared instance targets BaseConstant.BASE_URL, subclasses pass their own URL to
 * the protected constructor, and create returns a service interface's implementation.
 */
package com.base.data.net;

import com.base.common.BaseConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.base.rx.GsonConverter.MyGsonConverterFactory;

/**
 * Retrofit 工厂: one client for the app's server (BaseConstant.BASE_URL).
 */
public class RetrofitFactory {

    public static final RetrofitFactory instance = new RetrofitFactory(BaseConstant.INSTANCE.getBASE_URL());

    public static RetrofitFactory getInstance() {
        return instance;
    }

    private final Retrofit retrofit;

    /**
     * Retrofit rejects a base URL that does not end with "/".
     */
    protected RetrofitFactory(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(MyGsonConverterFactory.Companion.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
