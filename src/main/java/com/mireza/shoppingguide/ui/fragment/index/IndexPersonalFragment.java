/*
 * Drives the personal page: it inflates its layout, binds the rows and text views, and sends row
 * clicks to a presenter as method calls or numeric codes. The presenter is built with this
 * fragment as its view and reaches the widgets only through the getters here, for cache size,
 * version names, reminders, notifications and download status. Data loads lazily once the
 * inherited isVisibleToUser and isPrepared flags are both true. Page start and end events go to
 * Baidu Mobile Stats under one page name as visibility changes.
 */
package com.mireza.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.ui.fragment.contract.IIndexPersonalView;
import com.mireza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mireza.shoppingguide.util.common.ContextUtil;

public class IndexPersonalFragment extends BaseFragment implements IIndexPersonalView,
        View.OnClickListener {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;

    /**
     * Set by initPresenter. onLazyLoad and onClick call it without a null check, so it must exist
     * before either of them runs.
     */
    private com.mireza.shoppingguide.presenter.fpresenter.contract.IIndexPersonalPresenter presenter;

    /**
     * The tag is stored in the arguments under the key "tag", and any code reading it back must
     * use that exact key. Arguments set here survive fragment recreation, unlike constructor
     * parameters.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 非返回键时返回true，返回键时返回false
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // The event argument is never read, so the result depends only on keyCode. For example,
        // KEYCODE_BACK gives false and every other code gives true.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end event is sent only when the inherited isPageStarted flag is set, and it uses the
        // same page name as onVisible so the two records pair up.
        if (isPageStarted) {
            StatService.onPageEnd(activity.getApplicationContext(), "我的页面");
        }
    }

    @Override
    protected void onLazyLoad() {
        // Both flags must hold: isPrepared is set at the end of initViews, and isVisibleToUser
        // comes from the base class. Nothing here records that the data was already loaded, so
        // every call that passes this check loads again.
        if (isVisibleToUser && isPrepared) {
            // ContextUtil is given the host activity before the presenter loads personal data.
            ContextUtil.init(activity);
            presenter.initPersonalData();
        }
    }

    @Override
    protected void initViews() {
        //我的订单
        linearToMyOrder.setOnClickListener(this);
        //我的购物车
        linearToMycar.setOnClickListener(this);
        //物流
        linearToLogistics.setOnClickListener(this);
        //售后
        linearToAfterSale.setOnClickListener(this);
        //我的足迹
        linearPersonalFoot.setOnClickListener(this);
        //建议反馈
        linearPersonalSuggestion.setOnClickListener(this);
        //联系客服
        linearPersonalService.setOnClickListener(this);
        //关于我们
        linearPersonalAboutUs.setOnClickListener(this);
        //清除缓存
        linearPersonalClearCache.setOnClickListener(this);
        //分享
        linearPersonalShare.setOnClickListener(this);
        //版本更新1
        linearPersonalUpdateOld.setOnClickListener(this);
        //版本更新2
        linearPersonalUpdatePro.setOnClickListener(this);
        // The flag is set only after every listener is attached. The direct onLazyLoad call then
        // covers the case where the page was already visible.
        isPrepared = true;
        onLazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view, and that is how it later calls the
        // getters below.
        presenter = new com.mireza.shoppingguide.presenter.fpresenter.IndexPersonalPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class builds the view. ButterKnife.bind then assigns the @Bind fields from it,
        // which must happen before any getter or listener setup uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The start event is sent on every call, with no flag check, under the page name that
        // onInvisible uses for the end event.
        StatService.onPageStart(activity.getApplicationContext(), "我的页面");
    }

    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, which only supplies layout
        // parameters. The result goes into the inherited rootView field.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so after this the getters return null and the
        // presenter must not update the views.
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public TextView getNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        // This returns linearDownloadStatusPro, which is bound to the id linear_download_status.
        return linearDownloadStatusPro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public void onClick(View v) {
        // Only ids registered in initViews reach this switch, and any other id is ignored. The
        // numeric codes are read by the presenter, so each one must stay paired with its row.
        switch (v.getId()) {
            // The four trade rows pass codes 30001 to 30004 to openTradePage: cart 30001, orders
            // 30002, logistics 30003, after-sale 30004. The footprint, feedback, service and about
            // rows pass 20005 to 20008 to openPersonalItem.
            case R.id.linear_to_myorder:
                //我的订单
                presenter.openTradePage(30002);
                break;
            case R.id.linear_to_mycar:
                //我的购物车
                presenter.openTradePage(30001);
                break;
            case R.id.linear_to_logistics:
                //物流
                presenter.openTradePage(30003);
                break;
            case R.id.linear_to_after_sale:
                //售后
                presenter.openTradePage(30004);
                break;
            case R.id.linear_personal_foot:
                //我的足迹
                presenter.openPersonalItem(20005);
                break;
            case R.id.linear_personal_suggestion:
                //建议反馈
                presenter.openPersonalItem(20006);
                break;
            case R.id.linear_personal_service:
                //联系客服
                presenter.openPersonalItem(20007);
                break;
            // The presenter can reach the displayed size through getCacheSizeView.
            case R.id.linear_personal_clear_cache:
                //清除缓存
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                //分享
                presenter.share();
                break;
            // The old and pro update rows call separate presenter methods. Each has its own
            // version name, reminder and notification views exposed by the getters.
            case R.id.linear_personal_update_old:
                //应用版本更新
                presenter.checkUpdateOld();
                break;
            case R.id.linear_personal_update_pro:
                //应用版本更新
                presenter.checkUpdatePro();
                break;
            // About us is the last case, but it takes 20008, the last code in the openPersonalItem
            // sequence.
            case R.id.linear_personal_about_us:
                //关于我们
                presenter.openPersonalItem(20008);
                break;
        }
    }

    @Override
    public TextView getDownloadStatusView() {
        // This returns the snake-case field bound to tv_personal_app_update_download_status, which
        // sits inside the download status row.
        return tv_personal_app_update_download_status;
    }

    @Override
    public TextView getRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public ImageView getTopLogoView() {
        // This returns the top logo image, which is bound with the rest of the views but has no
        // click listener.
        return imagePersonalTopLogo;
    }
}
