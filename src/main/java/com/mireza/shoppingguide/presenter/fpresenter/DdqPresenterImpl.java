/*
 * Loads the DDQ rounds and drives the tab strip and pager. On success it hands the rounds and tabs
 * to IndexDdqFragment's static state, selects the round under way and colours the background by
 * that round's state. selectRound later refreshes the chosen page and recolours. rounds is shared
 * by both paths, so selectRound and colourTabs work only after a successful load has filled it.
 */
package com.mireza.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.DdqFragmentAdapter;
import com.mireza.shoppingguide.model.RushBuyRoundBean;
import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ParamEncoder;
import com.mireza.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.mireza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mireza.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.mireza.shoppingguide.ui.fragment.view.DdqView;
import com.mireza.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The DDQ tab: the rounds from the server as tabs and pages, the round under way selected, and the
 * tab background coloured by the chosen round's state.
 */
public class DdqPresenterImpl implements DdqPresenter {

    /**
     * Indexed by RushBuyRoundBean state: 0 past, 1 under way, 2 to come.
     */
    private static final int[] STATE_COLOURS = {R.color.ddq_round_past, R.color.ddq_round_under_way, R.color.ddq_round_to_come};

    private final DdqView view;
    private List<RushBuyRoundBean> rounds = new ArrayList<>();

    public DdqPresenterImpl(DdqView view) {
        this.view = view;
    }

    @Override
    public void loadRounds() {
        // Shown on every attempt, including a reload from the error layout.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // Shared by network failures and non-zero statuses: it hides loading, shows the error
        // layout and wires its reload button to run the whole load again.
        final Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorLayout().setVisibility(View.VISIBLE);
                view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRounds();
                    }
                });
            }
        };
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getRounds(ParamEncoder.params(view.getHostActivity(), "ddq/rounds")),
                new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                        if (response.getStatus() != 0) {
                            onError.call(new IllegalStateException("status " + response.getStatus()));
                            return;
                        }
                        rounds = response.getData();
                        List<TabItem> tabs = new ArrayList<>();
                        // Stays 0 if no round is under way; if several are, the last one wins.
                        // Example: states 0, 1, 2 select tab 1.
                        int underWay = 0;
                        for (RushBuyRoundBean round : rounds) {
                            TabItem tab = new TabItem();
                            tab.setTitle(round.getTime());
                            tab.setValue(round.getKey());
                            if (round.getState() == RushBuyRoundBean.UNDER_WAY) {
                                underWay = tabs.size();
                            }
                            tabs.add(tab);
                        }
                        IndexDdqFragment.refreshRounds(rounds, tabs);
                        IndexDdqFragment.getViewPager().setCurrentItem(underWay);
                        colourTabs(underWay);
                        // The error layout is hidden too, for when this answer follows a reload.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorLayout().setVisibility(View.GONE);
                    }
                }, onError);
    }

    /**
     * getItem returns the fragment the adapter holds for that position, so the refresh reaches
     * that page instance. position must match both the pager page and the index into rounds.
     */
    @Override
    public void selectRound(int position, String value) {
        ((BaseChildFragment) ((DdqFragmentAdapter) IndexDdqFragment.getViewPager().getAdapter()).getItem(position)).onRefreshRequest();
        colourTabs(position);
    }

    private void colourTabs(int position) {
        // position must be a valid index into rounds; with an empty round list, the load's
        // colourTabs(0) throws.
        view.getTabBackground().setBackgroundResource(STATE_COLOURS[rounds.get(position).getState()]);
    }
}
