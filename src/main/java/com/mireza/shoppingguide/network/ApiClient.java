/*
 * Builds Retrofit services that parse JSON with Gson and return RxJava observables, and runs those
 * observables off the main thread. Callers build a service with create, then pass a request to
 * request along with an answer callback and an error callback. printError is used where a failure
 * needs no handling.
 */
package com.mireza.shoppingguide.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Builds the API service. The system property shopguide.api.url, when set, replaces the given
 * base URL: that is how a run points the app at a server of its own.
 */
public class ApiClient {

    public static final String API_URL_SETTING = "shopguide.api.url";
    public static final String BASE_URL = "http://mapi.shopguide.example/";

    /**
     * One client is shared by every service that create builds, so connections are pooled across
     * requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static ApiService create(String baseUrl) {
        // A new Retrofit is built on each call. The base URL, whether from the property or the
        // argument, must end in a slash, or Retrofit's builder throws.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_SETTING, baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** Sends the request on an I/O thread and answers on the main thread. */
    public static <T> void request(Observable<T> call, Action1<T> onAnswer, Action1<Throwable> onError) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onAnswer, onError);
    }

    /** For requests whose failure leaves the screen as it was: prints the error. */
    public static Action1<Throwable> printError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        };
    }
}
