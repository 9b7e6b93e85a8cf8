/*
 * Backs the personal tab. init fills in the installed version and the sign-in prompt. loadData
 * fetches the function pages and checks for a newer version. onVisible refreshes the user row and
 * the money saved on each showing. The remaining methods act on taps. Two fields carry state
 * between calls: pages, filled by the "app/pages" response and read by openFunction and openTrade,
 * and newest, set by updateOld and read by updatePro.
 */
package com.selrirex.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.UserBean;
import com.selrirex.shoppingguide.model.VersionBean;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.selrirex.shoppingguide.page.index.personal.PersonalView;
import com.selrirex.shoppingguide.page.personal.login.UserLoginActivity;
import com.selrirex.shoppingguide.util.common.LoginChecker;
import com.selrirex.shoppingguide.util.format.NumberFormatUtil;
import com.selrirex.shoppingguide.util.intent.IntentUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonalPresenterImpl implements PersonalPresenter {
    private final PersonalView view;
    private final Activity activity;
    /**
     * Pages are keyed by cid. The map stays empty until the loadData response arrives, so an
     * earlier tap only shows the loading toast.
     */
    private final Map<Integer, ResponseCategoryPro.DataBean> pages = new HashMap<>();
    /**
     * Holds a version only while the last check found one newer than the installed version;
     * otherwise it is null.
     */
    private VersionBean newest;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    /**
     * The installed version, and the sign-in prompt.
     */
    @Override
    public void init() {
        view.getVersionNameOld().setText(installedVersion());
        view.getLoginRegister().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
    }

    /**
     * On the first showing: the pages of the functions, and the newest version.
     */
    @Override
    public void loadData() {
        Map<String, Object> params = ParamUtil.params("app/pages");
        ApiClient.getService(ApiClient.BASE_URL).getCategoryPro(ParamUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            for (ResponseCategoryPro.DataBean page : response.getData()) {
                                // If two pages share a cid, the later one in the response replaces
                                // the earlier one.
                                pages.put(page.getCid(), page);
                            }
                        }
                    }
                }, logError("loadData"));
        // The version check starts right away, without waiting for the pages response.
        updateOld();
    }

    /**
     * On each showing: the user, or the sign-in prompt, and the money saved.
     */
    @Override
    public void onVisible() {
        boolean signedIn = LoginChecker.isLogin(activity);
        view.getLoginRegister().setVisibility(signedIn ? View.GONE : View.VISIBLE);
        view.getUserName().setVisibility(signedIn ? View.VISIBLE : View.GONE);
        // The locally stored name is set even when the user is signed out, though the row is
        // hidden then.
        view.getUserName().setText(LoginChecker.getUserName(activity));
        // The total is reset to a formatted zero first. A signed-out user then sees zero, and a
        // signed-in user sees zero until the response arrives.
        view.getSaveMoneyValue().setText(NumberFormatUtil.format(0));
        // A signed-out user gets no user request.
        if (!signedIn) {
            return;
        }
        ApiClient.getService(ApiClient.BASE_URL).getUser(ParamUtil.buildParams(ParamUtil.params("user/info"), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<UserBean>>() {
                    @Override
                    public void call(BaseResponse<UserBean> response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            view.getUserName().setText(response.getData().getName());
                            // On a bad status, the stored name and the zero from above stay as
                            // they are.
                            view.getSaveMoneyValue().setText(NumberFormatUtil.format(response.getData().getSave_money()));
                        }
                    }
                }, logError("onVisible"));
    }

    @Override
    public void openFunction(int function) {
        // openFunction and openTrade both look up this map, so their ids must be cids from the
        // pages response.
        ResponseCategoryPro.DataBean page = pages.get(function);
        if (page == null) {
            Toast.makeText(activity, R.string.loading, Toast.LENGTH_SHORT).show();
        } else {
            IntentUtil.openJump(activity, page.getJump_type(), page.getJump_value(), page.getName());
        }
    }

    /**
     * The cart and the orders are a trade service, opened as web pages.
     */
    @Override
    public void openTrade(int trade) {
        openFunction(trade);
    }

    @Override
    public void share() {
        // A plain-text share through the system chooser, using the chooser title from resources.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }

    /**
     * Asks the backend for the newest version and offers it when it is newer than this one.
     */
    @Override
    public void updateOld() {
        ApiClient.getService(ApiClient.BASE_URL).getVersion(ParamUtil.buildParams(ParamUtil.params("app/version"), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<VersionBean>>() {
                    @Override
                    public void call(BaseResponse<VersionBean> response) {
                        if (response.getStatus() != 0 || response.getData() == null) {
                            return;
                        }
                        boolean newer = isNewer(response.getData().getVersion_name(), installedVersion());
                        // newest is cleared whenever the backend's version is not newer, so
                        // updatePro never downloads a version the user already has.
                        newest = newer ? response.getData() : null;
                        view.getVersionNameNotificationOld().setText(newer ? R.string.version_new : R.string.version_latest);
                        // The update row shows only while a newer version is known.
                        view.getUpdateProLayout().setVisibility(newer ? View.VISIBLE : View.GONE);
                        if (newer) {
                            view.getVersionNamePro().setText(newest.getVersion_name());
                            view.getVersionNameNotificationPro().setText(newest.getNotification());
                        }
                    }
                }, logError("updateOld"));
    }

    /**
     * Downloads the newest version; the download shows in its row.
     */
    @Override
    public void updatePro() {
        // Nothing happens until updateOld has found a newer version.
        if (newest == null) {
            return;
        }
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The system download service takes over the download, and the download is titled with the
        // version name.
        downloads.enqueue(new DownloadManager.Request(Uri.parse(newest.getUrl())).setTitle(newest.getVersion_name()));
        view.getDownloadStatusLayout().setVisibility(View.VISIBLE);
        view.getAppUpdateDownloadStatus().setText(activity.getString(R.string.version_downloading, newest.getVersion_name()));
    }

    private String installedVersion() {
        try {
            // Reads the versionName of this app's own package.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dot-separated numeric parts from left to right, counting a missing part as 0. For
     * example, "1.2.10" against "1.2.9" is newer because 10 > 9, "2.0" against "1.9.9" is newer at
     * the first part, and "1.2" against "1.2.0" is equal, so the result is false.
     */
    private static boolean isNewer(String version, String installed) {
        String[] parts = version.split("\\.");
        String[] installedParts = installed.split("\\.");
        for (int i = 0; i < Math.max(parts.length, installedParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int installedPart = i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0;
            if (part != installedPart) {
                return part > installedPart;
            }
        }
        return false;
    }


    /**
     * Builds one error action per call site, tagged with the method name so log lines show which
     * request failed.
     */
    private static Action1<Throwable> logError(final String call) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("PersonalPresenterImpl-" + call + "-->" + throwable);
            }
        };
    }
}
