/*
 * Loads search data and searches a keyword, either directly or as a synced keyword.
 */
package com.mireza.shoppingguide.presenter.fpresenter.contract;

import com.mireza.shoppingguide.model.db.Goods_Search_Hot_New;

public interface IAllSearchPresenter {

    void loadData();

    void search(Goods_Search_Hot_New searchWord);

    void searchSyncedKeyword(Goods_Search_Hot_New searchWord);
}
