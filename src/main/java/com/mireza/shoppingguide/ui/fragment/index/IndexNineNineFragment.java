/*
 * Shows a two-page ViewPager of NineNineListFragment children under a CustomTabLayout strip, and
 * publishes float-button views from its own layout through static getters. bindViews inflates the
 * root layout and captures those views. onCreateView binds the @Bind fields against the view
 * returned by the base class, and initViews builds tabs and pages on those fields, so it depends
 * on binding having run. The static tabVisible flag follows the visibility callbacks, and
 * onVisible also notifies NineNineListFragment. onDestroyView releases both the bound fields and
 * the static views.
 */
package com.mireza.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.mireza.shoppingguide.ui.fragment.NineNineListFragment;
import com.mireza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mireza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mireza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mireza.shoppingguide.ui.widget.tablayout.TabItem;
import com.mireza.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static, so one value is shared by all instances; onVisible sets it and onInvisible clears
     * it.
     */
    public static boolean tabVisible = false;

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private List<TabItem> tabItems = new ArrayList<>();
    private String[] tabNames;
    private BaseChildFragmentAdapter pagerAdapter;
    private List<BaseChildFragment> fragments = new ArrayList<>();

    private CustomTabLayout tabLayout;
    /**
     * Static, so every instance shares these views; bindViews overwrites them on each
     * inflation, onDestroyView clears them, and the getters return null while none is set.
     */
    private static RelativeLayout relativeFloatBtn;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearFloatBtnNum;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The flag is cleared only when the inherited isVisibleToUser is still true at this point;
        // otherwise tabVisible keeps its previous value.
        if (isVisibleToUser) {
            Logger.log("IndexNineNineFragment_onInvisible---END->tab_nine");
            tabVisible = false;
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initViews() {
        // Inflated with attachToRoot false and then added explicitly; the CustomTabLayout is found
        // inside this inflated indicator, so the lookup below must follow the addView.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        // Indexes 0 and 1 are read directly, so the nine_nine_tab_name array needs at least two
        // entries or this throws ArrayIndexOutOfBoundsException.
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);

        // The same name list feeds the adapter and the tab items, so titles and pages line up by
        // position: name 0 goes with the first NineNineListFragment, name 1 with the second.
        List<String> names = Arrays.asList(tabNames);
        pagerAdapter.setData(names, fragments);
        viewpager.setAdapter(pagerAdapter);

        for (String name : names) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(name);
            tabItems.add(tabItem);
        }
        // Passes the pager only after its adapter is set, together with one TabItem per name in
        // array order.
        tabLayout.setViewPager(viewpager, tabItems);

        // 设置缓存数量
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields against the root returned by the base class; findRequiredView
        // fails if any of the four ids is missing from it.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        tabVisible = true;
        Logger.log("IndexNineNineFragment_onVisible--START-->tab_nine");
        Logger.log("STAT_LOG_TAG-->");
        // A static call, so it reaches NineNineListFragment without referring to a particular
        // child instance.
        NineNineListFragment.onTabVisible();
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is an inherited field; the lookups below search only this new layout and
        // overwrite any static views captured by an earlier instance, leaving null for an id the
        // layout lacks.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // 固定按钮组件
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("IndexNineNineFragment_onStart---->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind clears only the @Bind fields; the static float-button views set in bindViews
        // are cleared after it.
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
        linearFloatBtnToTop = null;
        linearFloatBtnNum = null;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("IndexNineNineFragment_onResume---->tab_nine");

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("IndexNineNineFragment_onPause---->tab_nine");
    }


}
