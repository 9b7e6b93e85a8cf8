/*
 * Tests sign-in. TestSupport.signIn stores a user, LoginChecker then returns its name, and the
 * personal tab (tab 5) shows that name in place of the login/register entry. UserLoginActivity
 * must refuse a login that has a phone number but no code: it shows a toast, stays open and leaves
 * the user signed out.
 */
package com.selrirex.shoppingguide.page.personal;

import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.TestSupport;
import com.selrirex.shoppingguide.page.personal.login.UserLoginActivity;
import com.selrirex.shoppingguide.util.common.LoginChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useBackend();
    }

    @Test
    public void signInStoresTheUserAndThePersonalTabShowsTheName() {
        TestSupport.signIn("13800001234");
        // For this phone number the expected name ends in the number's last four digits, 1234.
        assertEquals("用户1234", LoginChecker.getUserName(RuntimeEnvironment.getApplication()));

        View host = TestSupport.showTab(TestSupport.startMain(), 5);
        final TextView name = (TextView) host.findViewById(R.id.tv_personal_user_name);
        // getText returns a CharSequence, so the name is compared with contentEquals rather than
        // equals.
        waitFor(() -> name.getVisibility() == View.VISIBLE && "用户1234".contentEquals(name.getText()));
        assertEquals(View.GONE, host.findViewById(R.id.tv_personal_login_register).getVisibility());
    }

    @Test
    public void emptyCodeIsRefused() {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText("13800001234");
        login.findViewById(R.id.btn_login).performClick();

        // The refusal is shown as a toast. The screen must not finish, and LoginChecker must still
        // report no login.
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginChecker.isLogin(login));
    }
}
