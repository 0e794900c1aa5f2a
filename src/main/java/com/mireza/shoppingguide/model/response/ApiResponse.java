/*
 * Generic answer wrapper; every caller shown reads data only after checking that status is 0.
 */
package com.mireza.shoppingguide.model.response;

/**
 * An API answer: status 0 with its data, or another status without.
 */
public class ApiResponse<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
