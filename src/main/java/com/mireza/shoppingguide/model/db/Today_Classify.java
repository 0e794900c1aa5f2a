/*
 * One category from the classify request, filled by Gson: cid is its id, with name and image
 * alongside.
 */
package com.mireza.shoppingguide.model.db;

/**
 * A goods category of the today tab.
 */
public class Today_Classify {

    private String cid;
    private String name;
    private String image;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
