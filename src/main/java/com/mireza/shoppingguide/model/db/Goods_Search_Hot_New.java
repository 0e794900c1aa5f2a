/*
 * Filled by Gson for search/words answers, or built by the search presenter with name and describe
 * both set to the typed keyword. Tags show describe, and searches use name.
 */
package com.mireza.shoppingguide.model.db;

/**
 * A search word: act is its kind, name the keyword, describe what is shown.
 */
public class Goods_Search_Hot_New {

    private int act;
    private String name;
    private String describe;

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
