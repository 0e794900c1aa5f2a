/*
 * Same shape as ApiResponse, with a list of HalfFareDataBean as data; it is the half-fare
 * request's answer.
 */
package com.mireza.shoppingguide.model.response;

import com.mireza.shoppingguide.model.HalfFareDataBean;

import java.util.List;

public class ResponseHalfFare {

    private int status;
    private List<HalfFareDataBean> data;

    public int getStatus() {
        return status;
    }

    public List<HalfFareDataBean> getData() {
        return data;
    }
}
