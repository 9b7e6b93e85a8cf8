/*
 * Lists the host activity and widgets a personal-page presenter can reach. IndexPersonalFragment
 * implements it by returning its bound fields, which are null outside the span between
 * onCreateView and onDestroyView.
 */
package com.selrirex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface PersonalView {

    /**
     * The fragment returns getActivity, which is null while it is detached from an activity.
     */
    Activity getHostActivity();

    TextView getSaveMoneyValue();

    LinearLayout getUpdateOldLayout();

    TextView getVersionNameOld();

    TextView getVersionNameNotificationOld();

    ImageView getUserLogo();

    TextView getLoginRegister();

    TextView getUserName();

    LinearLayout getSaveMoneyBaseLayout();

    LinearLayout getShareLayout();

    TextView getVersionNameRemindOld();

    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameProLayout();

    TextView getVersionNameRemindPro();

    TextView getVersionNamePro();

    TextView getVersionNameNotificationPro();

    LinearLayout getDownloadStatusLayout();

    TextView getAppUpdateDownloadStatus();

}
