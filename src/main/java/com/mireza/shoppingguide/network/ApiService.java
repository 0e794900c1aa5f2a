/*
 * Declares the API's requests for Retrofit. Each method sends a GET to the api path under the base
 * URL with the given map as query parameters, and the Gson converter turns the JSON answer into
 * the declared type. The map is expected from ParamEncoder.params, whose r entry picks the
 * operation.
 */
package com.mireza.shoppingguide.network;

import com.mireza.shoppingguide.model.EveryRushBannerBean;
import com.mireza.shoppingguide.model.GoodsNormalBean;
import com.mireza.shoppingguide.model.RushBuyRoundBean;
import com.mireza.shoppingguide.model.XbtjListBean;
import com.mireza.shoppingguide.model.db.Today_Classify;
import com.mireza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.model.response.ResponseHalfFare;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The shop's API: every request goes to the same path, told apart by its encoded "r" parameter.
 */
public interface ApiService {

    /**
     * The half-fare list; its answer uses ResponseHalfFare instead of the generic wrapper.
     */
    @GET("api")
    Observable<ResponseHalfFare> getHalfFareList(@QueryMap Map<String, Object> params);

    /** search/words: "hot" words and "category" names. */
    @GET("api")
    Observable<ApiResponse<Map<String, List<Goods_Search_Hot_New>>>> getSearchWords(@QueryMap Map<String, Object> params);

    /** ddq/every_banners: the every-day rush page's banner pictures. */
    @GET("api")
    Observable<ApiResponse<List<EveryRushBannerBean>>> getEveryRushBanners(@QueryMap Map<String, Object> params);

    /**
     * search/relative with a keyword: the related words shown while typing.
     */
    @GET("api")
    Observable<ApiResponse<List<String>>> getRelativeWords(@QueryMap Map<String, Object> params);

    @GET("api")
    Observable<ApiResponse<List<GoodsNormalBean>>> getGoodsList(@QueryMap Map<String, Object> params);

    /** app/config: the app's settings by name. */
    @GET("api")
    Observable<ApiResponse<Map<String, String>>> getConfig(@QueryMap Map<String, Object> params);

    /** app/version: the newest version's version_code, version_name and download_url. */
    @GET("api")
    Observable<ApiResponse<Map<String, String>>> getVersion(@QueryMap Map<String, Object> params);

    @GET("api")
    Observable<ApiResponse<List<Today_Classify>>> getClassify(@QueryMap Map<String, Object> params);

    /**
     * xbtj/list with a day: the recommended banners and goods.
     */
    @GET("api")
    Observable<ApiResponse<XbtjListBean>> getXbtjList(@QueryMap Map<String, Object> params);

    /**
     * ddq/rounds: the DDQ rounds, whose list order becomes the tab order.
     */
    @GET("api")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getRounds(@QueryMap Map<String, Object> params);
}
