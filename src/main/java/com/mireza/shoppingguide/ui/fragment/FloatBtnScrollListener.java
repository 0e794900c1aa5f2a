/*
 * Turns a RecyclerView's scroll callbacks into the visibility and text of five views owned by a
 * tab. Each scroll step recomputes whether the list is past its first row, along with the
 * last-seen and total counts. Each state change swaps the count layout for the to-top control once
 * scrolling stops. The list must use a LinearLayoutManager, since onScrolled casts to it.
 */
package com.mireza.shoppingguide.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Drives a tab's floating button from a goods list's scrolling: shown while the list is scrolled
 * past its first row; the last row seen and the row count while it moves; the to-top control once
 * it stops, whose click scrolls the list to the top.
 */
public class FloatBtnScrollListener extends RecyclerView.OnScrollListener {

    private final View floatBtn;
    private final View numLayout;
    private final TextView currentText;
    private final TextView totalText;
    private final View toTop;

    public FloatBtnScrollListener(View floatBtn, View numLayout, TextView currentText, TextView totalText, View toTop) {
        this.floatBtn = floatBtn;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTop = toTop;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        // While the list is dragging or settling the counts show; once it is idle they hide and
        // the to-top control takes their place.
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        numLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTop.setVisibility(idle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrolled(final RecyclerView view, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        // Example: a first visible position of 0 hides the button, and a position of 3 shows it.
        floatBtn.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        // Positions are zero-based, so one is added: a last visible position of 9 shows "10".
        currentText.setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
        totalText.setText(String.valueOf(view.getAdapter().getItemCount()));
        // The listener is set anew on every scroll step, so a click scrolls whichever list last
        // scrolled; lists that share one to-top control each claim it in turn.
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.scrollToPosition(0);
            }
        });
    }
}
