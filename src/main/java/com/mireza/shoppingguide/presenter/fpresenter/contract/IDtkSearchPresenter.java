/*
 * Sets up search words and history, refreshes, and searches a chosen keyword.
 */
package com.mireza.shoppingguide.presenter.fpresenter.contract;

import com.mireza.shoppingguide.model.db.Goods_Search_Hot_New;

public interface IDtkSearchPresenter {

    void initSearchWords();

    void initSearchHistory();

    void refresh();

    void search(Goods_Search_Hot_New searchWord);
}
