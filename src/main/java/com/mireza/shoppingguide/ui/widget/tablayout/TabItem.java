/*
 * Holds a tab's displayed title, which CustomTabLayout reads, together with a value string. Both
 * start null and are set through plain setters.
 */
package com.mireza.shoppingguide.ui.widget.tablayout;

/**
 * A tab: its title and the value it stands for.
 */
public class TabItem {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
