/*
 * One goods as the goods-list and recommended-list requests return it. Gson fills the fields by
 * name, so the snake_case names must stay as the JSON keys. sell_num arrives as text and is_new as
 * a number.
 */
package com.mireza.shoppingguide.model;

public class GoodsNormalBean {

    private String id;
    private String title;
    private String image;
    private double price;
    private double coupon_value;
    private String sell_num;
    private int is_new;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getIs_new() {
        return is_new;
    }
}
