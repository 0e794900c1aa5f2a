/*
 * Sets up the web page, loads it, reloads it, and takes key presses.
 */
package com.mireza.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

public interface EditorSayPresenter {

    void init();

    void loadData();

    void reload();

    boolean onKeyDown(int keyCode, KeyEvent event);
}
