package com.mireza.shoppingguide.network;

import com.mireza.shoppingguide.model.response.ResponseHalfFare;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The shop's API: every request goes to the same path, told apart by its encoded "r" parameter.
 */
public interface ApiService {

    @GET("api")
    Observable<ResponseHalfFare> getHalfFareList(@QueryMap Map<String, Object> params);
}
