/*
 * Holds one banner url, readable only through getUrl.
 */
package com.mireza.shoppingguide.model;

public class RushBuyBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
