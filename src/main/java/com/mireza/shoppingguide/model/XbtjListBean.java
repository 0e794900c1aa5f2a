/*
 * Data of the xbtj/list answer, filled by Gson; the yesterday request appends only its goods to
 * the list.
 */
package com.mireza.shoppingguide.model;

import java.util.List;

/**
 * The recommended list of a day: banner images and goods.
 */
public class XbtjListBean {

    private List<String> banners;
    private List<GoodsNormalBean> goods;

    public List<String> getBanners() {
        return banners;
    }

    public List<GoodsNormalBean> getGoods() {
        return goods;
    }
}
