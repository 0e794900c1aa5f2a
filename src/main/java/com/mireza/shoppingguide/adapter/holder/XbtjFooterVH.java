/*
 * Footer row for the list, with a button that loads the previous day's goods. The constructor
 * sizes the row to the list's width and stores the layout and the button in static fields.
 * bindClickListener makes the button call YesterdayPresenter.loadYesterday().
 */
package com.mireza.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.presenter.apresenter.YesterdayPresenter;

public class XbtjFooterVH extends RecyclerView.ViewHolder {

    /**
     * Static, so each new footer overwrites them, and other code reaches the latest footer's views
     * without needing an instance.
     */
    public static LinearLayout yesterdayLayout;
    public static Button loadYesterdayButton;

    private Context context;
    private Activity activity;

    public XbtjFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();

        //设置X、Y自适应
        itemView.setLayoutParams(new
                RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        loadYesterdayButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);

    }


    public void bindClickListener() {
        //查看昨日商品
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click goes to a static presenter method, so no footer state is passed along.
                YesterdayPresenter.loadYesterday();
            }
        });
    }
}
