/*
 * Shows the signed-in user's name, or a not-signed-in text, and shows the sign-out button only to
 * a signed-in user. Both the back link and sign-out close the screen.
 */
package com.selrirex.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.util.common.LoginChecker;

/**
 * Settings: the signed-in user, and signing out.
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        // Sign-in state is read once, when the view is built, and is not refreshed while the
        // screen stays open.
        boolean signedIn = LoginChecker.isLogin(this);
        ((TextView) findViewById(R.id.tv_setting_user)).setText(
                signedIn ? LoginChecker.getUserName(this) : getString(R.string.not_login));
        findViewById(R.id.btn_logout).setVisibility(signedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_logout) {
            // Sign-out goes through LoginChecker before the screen closes.
            LoginChecker.logout(this);
        }
        // finish runs for every click, so signing out also leaves the screen.
        finish();
    }
}
