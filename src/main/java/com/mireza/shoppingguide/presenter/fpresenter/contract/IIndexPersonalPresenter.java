/*
 * The personal tab's actions: its data, trade and personal pages, cache, sharing and update
 * checks.
 */
package com.mireza.shoppingguide.presenter.fpresenter.contract;

public interface IIndexPersonalPresenter {

    void initPersonalData();

    void openTradePage(int code);

    void openPersonalItem(int code);

    void clearCache();

    void share();

    void checkUpdateOld();

    void checkUpdatePro();
}
