package com.mireza.shoppingguide.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service. The system property shopguide.api.url, when set, replaces the given
 * base URL: that is how a run points the app at a server of its own.
 */
public class ApiClient {

    public static final String API_URL_SETTING = "shopguide.api.url";

    private static final OkHttpClient client = new OkHttpClient();

    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_SETTING, baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
