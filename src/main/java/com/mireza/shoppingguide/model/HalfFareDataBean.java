/*
 * Read from the half-fare request through Gson. countTime is the only field with a setter, so the
 * seconds left can be set on the client and then shown by the ready-list adapter.
 */
package com.mireza.shoppingguide.model;

/**
 * A rush-sale goods. start_time is "yyyy-MM-dd HH:mm:ss", server_time is in seconds, and
 * countTime is the seconds left before the sale starts.
 */
public class HalfFareDataBean {

    private String id;
    private String title;
    private String image;
    private double price;
    private String start_time;
    private long server_time;
    private long countTime;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }
}
