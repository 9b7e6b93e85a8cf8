/*
 * Signs a user in with a phone number and a code. The back link finishes the screen, and the login
 * button reads both fields, refusing blank ones with a toast. Otherwise the button sends both to
 * the "user/login" request. On success, LoginChecker stores the name and token and the screen
 * closes, so a screen that checks sign-in when it shows again, such as the personal tab's
 * onVisible, sees the new user. A rejected login shows the server's message, and a network failure
 * is logged and shows a generic reminder.
 */
package com.selrirex.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.UserBean;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.util.common.LoginChecker;
import com.selrirex.shoppingguide.util.log.LogUtil;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Sign-in with a phone number and a code. A signed-in user is kept on the device and the screen
 * closes.
 */
public class UserLoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((android.widget.TextView) findViewById(R.id.tv_title)).setText(R.string.login);
        // The activity itself is the listener, and onClick tells the two buttons apart by view id.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        } else if (v.getId() == R.id.btn_login) {
            login();
        }
    }

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty and never reaches
        // the request.
        String phone = ((EditText) findViewById(R.id.edt_login_phone)).getText().toString().trim();
        String code = ((EditText) findViewById(R.id.edt_login_code)).getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = ParamUtil.params("user/login");
        // Both values are encoded with ParamUtil before they are added to the request parameters.
        params.put("phone", ParamUtil.encodeParam(phone));
        params.put("code", ParamUtil.encodeParam(code));
        ApiClient.getService(ApiClient.BASE_URL).getUser(ParamUtil.buildParams(params, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<UserBean>>() {
                    @Override
                    public void call(BaseResponse<UserBean> response) {
                        // A login counts only when the status is 0 and user data comes back.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            LoginChecker.saveUser(UserLoginActivity.this, response.getData().getName(),
                                    response.getData().getToken());
                            // The screen closes only after the user is saved; on any failure it
                            // stays open so the user can retry.
                            finish();
                        } else {
                            // On a rejected login the user sees the server's msg text.
                            Toast.makeText(UserLoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("UserLoginActivity-login-->" + throwable);
                        Toast.makeText(UserLoginActivity.this, R.string.error_reminder, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
