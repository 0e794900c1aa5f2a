/*
 * Lets the presenter of the "my" page reach its views: the cache size and share views, and paired
 * Old and Pro views for updates, version names, notifications and reminders. It also exposes the
 * download status, the top logo and the host activity.
 */
package com.mireza.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "my" page, as its presenter sees it.
 */
public interface IIndexPersonalView {

    TextView getCacheSizeView();

    LinearLayout getShareLayout();

    LinearLayout getUpdateOldLayout();

    TextView getRemindOldView();

    LinearLayout getUpdateProLayout();

    TextView getVersionNameProView();

    TextView getVersionNameOldView();

    TextView getNotificationProView();

    TextView getNotificationOldView();

    LinearLayout getDownloadStatusLayout();

    LinearLayout getVersionNameProLayout();

    TextView getDownloadStatusView();

    TextView getRemindProView();

    ImageView getTopLogoView();

    Activity getHostActivity();
}
