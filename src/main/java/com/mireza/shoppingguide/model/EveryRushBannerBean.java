/*
 * One banner of the every-day rush page; Gson fills url from the JSON.
 */
package com.mireza.shoppingguide.model;

public class EveryRushBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
