/*
 * Backs the personal tab: it fills the version and cache-size rows, opens trade and personal pages
 * in WebViewActivity, shares a text and checks for updates. Server calls all go through request,
 * which builds the API client, passes on only status-0 data and hands failures to
 * ApiClient.printError. The two update checks share checkUpdate and differ only in which rows they
 * update and what they do with the download address. The cache size is recomputed after every
 * clearing from the files left in the app's cache directory.
 */
package com.mireza.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ApiService;
import com.mireza.shoppingguide.network.ParamEncoder;
import com.mireza.shoppingguide.presenter.fpresenter.contract.IIndexPersonalPresenter;
import com.mireza.shoppingguide.ui.activity.WebViewActivity;
import com.mireza.shoppingguide.ui.fragment.contract.IIndexPersonalView;
import com.mireza.shoppingguide.util.common.ContextUtil;
import com.mireza.shoppingguide.util.picload.ImageLoader;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * The "my" page: cache size and clearing, version and update checks, sharing, and the trade and
 * personal pages, each opened in WebViewActivity.
 */
public class IndexPersonalPresenter implements IIndexPersonalPresenter {

    /**
     * Indexed by code minus 30001, so the order must match the codes listed on openTradePage;
     * these string resources are read as addresses.
     */
    private static final int[] TRADE_URLS = {R.string.url_trade_cart, R.string.url_trade_orders,
            R.string.url_trade_logistics, R.string.url_trade_after_sale};
    /**
     * Keys into the app config map, indexed by code minus 20005; e.g. code 20007 gives index 2,
     * service_url.
     */
    private static final String[] PERSONAL_URLS = {"footprint_url", "suggestion_url", "service_url", "about_url"};

    private final IIndexPersonalView view;

    public IndexPersonalPresenter(IIndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void initPersonalData() {
        showCacheSize();
        // Both version rows show the same text, e.g. versionName 2.3 gives V2.3.
        String version = "V" + packageInfo().versionName;
        view.getVersionNameOldView().setText(version);
        view.getVersionNameProView().setText(version);
        request(api().getConfig(params("app/config")), new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> config) {
                ImageLoader.loadImage(view.getHostActivity(), config.get("logo"), view.getTopLogoView());
            }
        });
    }

    /** 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale. */
    @Override
    public void openTradePage(int code) {
        // Codes outside 30001 to 30004 fall outside the array and throw
        // ArrayIndexOutOfBoundsException.
        openWeb(view.getHostActivity().getString(TRADE_URLS[code - 30001]));
    }

    /** 20005 footprint, 20006 suggestion, 20007 service, 20008 about: addresses from the config. */
    @Override
    public void openPersonalItem(final int code) {
        // The config is fetched again on every tap, and nothing opens unless the reply has status
        // 0.
        request(api().getConfig(params("app/config")), new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> config) {
                openWeb(config.get(PERSONAL_URLS[code - 20005]));
            }
        });
    }

    @Override
    public void clearCache() {
        // The cache directory itself stays; only what is inside it is removed, then the size row
        // is refreshed.
        delete(ContextUtil.getContext().getCacheDir());
        showCacheSize();
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        // The chooser lets the user pick the app that receives the plain-text share message.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }

    /** A newer version: the old row says so and opens the download address. */
    @Override
    public void checkUpdateOld() {
        checkUpdate(view.getRemindOldView(), view.getNotificationOldView(), new Action1<String>() {
            @Override
            public void call(String url) {
                view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    /** A newer version: the pro row says so, downloads it and shows the download's status. */
    @Override
    public void checkUpdatePro() {
        checkUpdate(view.getRemindProView(), view.getNotificationProView(), new Action1<String>() {
            @Override
            public void call(String url) {
                DownloadManager downloads = (DownloadManager) view.getHostActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                // The download is only enqueued; the status row shows downloading and is not
                // updated further here.
                downloads.enqueue(new DownloadManager.Request(Uri.parse(url)));
                view.getDownloadStatusLayout().setVisibility(View.VISIBLE);
                view.getDownloadStatusView().setText(R.string.update_downloading);
            }
        });
    }

    private void checkUpdate(final TextView remind, final TextView notification, final Action1<String> download) {
        request(api().getVersion(params("app/version")), new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> version) {
                Activity activity = view.getHostActivity();
                // version_code must parse as a decimal int; a value equal to or lower than the
                // installed versionCode counts as current, e.g. 12 against 12 only shows the
                // toast.
                if (Integer.parseInt(version.get("version_code")) <= packageInfo().versionCode) {
                    Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
                    return;
                }
                remind.setText(activity.getString(R.string.update_remind, version.get("version_name")));
                notification.setText(R.string.update_notification);
                // Runs only for a newer version, after both rows have been updated.
                download.call(version.get("download_url"));
            }
        });
    }

    private static ApiService api() {
        return ApiClient.create(ApiClient.BASE_URL);
    }

    private Map<String, Object> params(String r) {
        return ParamEncoder.params(view.getHostActivity(), r);
    }

    private void request(Observable<ApiResponse<Map<String, String>>> call, final Action1<Map<String, String>> onData) {
        ApiClient.request(call,
                new Action1<ApiResponse<Map<String, String>>>() {
                    @Override
                    public void call(ApiResponse<Map<String, String>> response) {
                        // Any other status drops the reply silently; onData never sees it.
                        if (response.getStatus() == 0) {
                            onData.call(response.getData());
                        }
                    }
                }, ApiClient.printError());
    }

    private void openWeb(String url) {
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra(WebViewActivity.URL, url));
    }

    private PackageInfo packageInfo() {
        try {
            return view.getHostActivity().getPackageManager().getPackageInfo(view.getHostActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    private void showCacheSize() {
        // Locale.US keeps the decimal point a dot on every device; e.g. 3072 bytes gives 3.0 KB.
        view.getCacheSizeView().setText(String.format(Locale.US, "%.1f KB", size(ContextUtil.getContext().getCacheDir()) / 1024.0));
    }

    private static long size(File file) {
        // For a plain file this length is the result; for a directory the listing is non-null, so
        // the size restarts at 0 and becomes the sum of its children.
        long size = file.length();
        File[] children = file.listFiles();
        if (children != null) {
            size = 0;
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    private static void delete(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                // Children are emptied first because File.delete fails on a non-empty directory.
                child.delete();
            }
        }
    }
}
