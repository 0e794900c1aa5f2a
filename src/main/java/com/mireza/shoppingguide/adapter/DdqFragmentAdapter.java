/*
 * Turns the DDQ rounds into pager pages: each round's time becomes a tab title, and its key
 * selects the goods that a GoodsListFragment loads.
 */
package com.mireza.shoppingguide.adapter;

import android.support.v4.app.FragmentManager;

import com.mireza.shoppingguide.model.RushBuyRoundBean;
import com.mireza.shoppingguide.ui.fragment.GoodsListFragment;
import com.mireza.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per DDQ round, listing the round's goods.
 */
public class DdqFragmentAdapter extends BaseChildFragmentAdapter {

    public DdqFragmentAdapter(FragmentManager fragmentManager, List<RushBuyRoundBean> rounds) {
        super(fragmentManager, null);
        setRounds(rounds);
    }

    /**
     * Builds fresh lists in rounds order, so page i, title i and rounds.get(i) always match, which
     * lets a tab position be mapped back to its round. An empty rounds list gives no pages.
     */
    public void setRounds(List<RushBuyRoundBean> rounds) {
        List<String> titles = new ArrayList<>();
        List<BaseChildFragment> pages = new ArrayList<>();
        for (RushBuyRoundBean round : rounds) {
            titles.add(round.getTime());
            pages.add(GoodsListFragment.newInstance("ddq/goods", "key", round.getKey()));
        }
        setData(titles, pages);
    }
}
