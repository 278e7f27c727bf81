/*
 * Covers the sign-in and registration screens end to end against the app's server. Sign-in is
 * first tried with inputs that each break one rule, then with a wrong password, then with the seed
 * account, and the stored LitePal User row is checked after the failure and after the success.
 * Registration starts from the login screen's link and walks the agreement and field checks one
 * failure at a time. It then registers a fresh number and shows that a logged-in user also closes
 * the login screen on return. Finally it opens the agreement screen from the registration screen.
 */
package com.telrorix.two.onetq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telrorix.two.onetq.TestUtil.newPhone;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.foot.activity.LoginActivity;
import com.telrorix.two.onetq.foot.activity.ProtolcolActivity;
import com.telrorix.two.onetq.foot.activity.RegUserActivity;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.net.pub.MeService;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

public class LoginRegisterTest extends AccountTestBase {

    /**
     * Fills in the phone and password and returns the toast from the sign-in click.
     * toastAfterClick resets earlier toasts first, so each call sees only its own.
     */
    private static String submit(LoginActivity a, String phone, String pwd) throws Exception {
        a.binding.email.setText(phone);
        a.binding.password.setText(pwd);
        return toastAfterClick(a.binding.emailSignInButton);
    }

    @Test
    public void loginChecksItsFieldsThenLogsInAndStoresTheUser() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each input breaks one rule: a ten-digit number, a three-character password, then an
        // eleven-digit number beginning with 12.
        assertEquals("手机号未满11位", submit(a, "1380013800", "abc123"));
        assertEquals("密码格式错误", submit(a, "13800138000", "abc"));
        assertEquals("手机号格式错误", submit(a, "12800138000", "abc123"));

        // A wrong password is refused: the screen stays open, no User row is stored, and the
        // progress view is hidden again.
        assertEquals("密码错误", submit(a, "13800138000", "abc124"));
        assertFalse(a.isFinishing());
        assertNull(DataSupport.findLast(User.class));
        assertEquals(View.GONE, a.binding.loginProgress.getVisibility());

        // On success the screen closes by itself, and the LitePal table holds the seed user with
        // id 1 and the password exactly as typed in its pwd field.
        assertEquals("登录成功", submit(a, "13800138000", "abc123"));
        TestUtil.idleUntil("login screen closes", TestUtil.WAIT, a::isFinishing);
        User u = DataSupport.findLast(User.class);
        assertEquals(1, u.getUserId());
        assertEquals("13800138000", u.getUsername());
        assertEquals("abc123", u.pwd);
    }

    @Test
    public void registerChecksAgreementAndFieldsThenRegistersAndClosesLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.goReg.performClick();
        Intent regIntent = shadowOf(login).getNextStartedActivity();
        // The registration screen is built from the very intent the login screen started, so it
        // gets whatever extras login passed.
        RegUserActivity r = Robolectric.buildActivity(RegUserActivity.class, regIntent).setup().get();
        String phone = newPhone();
        r.binding.email.setText(phone);
        r.binding.password.setText("abc123");
        r.binding.password2.setText("abc123");
        // The agreement check comes before the nickname check: with both missing, only the
        // agreement toast appears.
        assertEquals("请勾选‘我已经同意协议’", toastAfterClick(r.binding.emailSignInButton));
        r.binding.protocalCb.setChecked(true);
        assertEquals("请填写昵称", toastAfterClick(r.binding.emailSignInButton));
        r.binding.nickNameEt.setText("小明");
        // Each step fixes the previous failure and breaks one new rule, so each toast names
        // exactly one check.
        r.binding.password2.setText("abc124");
        assertEquals("两次密码填写不一致", toastAfterClick(r.binding.emailSignInButton));
        // Replacing the first two digits with 10 keeps the length of eleven but breaks the number
        // format, and none of the failed attempts logs anyone in.
        r.binding.email.setText("10" + phone.substring(2));
        r.binding.password2.setText("abc123");
        assertEquals("手机号格式错误", toastAfterClick(r.binding.emailSignInButton));
        assertNull(User.getLoginUser());

        r.binding.email.setText(phone);
        // With every field valid, registration succeeds and the screen closes. The new login user
        // has the typed number and an id above 1, because id 1 is the seed user.
        assertEquals("注册成功", toastAfterClick(r.binding.emailSignInButton));
        TestUtil.idleUntil("register screen closes", TestUtil.WAIT, r::isFinishing);
        assertEquals(phone, User.getLoginUser().getUsername());
        assertTrue(User.getLoginUser().getUserId() > 1);
        // The server keeps the nickname that was typed.
        assertEquals("小明", ZClient.getService(MeService.class).userInfo(User.getLoginUser().getUserId()).execute().body().getData().getNickname());
        // Back on the login screen, a stored User closes it too.
        shadowOf(login).receiveResult(regIntent, Activity.RESULT_CANCELED, null);
        assertTrue(login.isFinishing());

        // The agreement link opens the protocol screen. Its text is gathered from all views under
        // the decor view and must contain both the title and the opening line.
        r.binding.protocalTv1.performClick();
        Intent p = shadowOf(r).getNextStartedActivity();
        assertEquals(ProtolcolActivity.class.getName(), startedClass(p));
        ProtolcolActivity protocol = Robolectric.buildActivity(ProtolcolActivity.class, p).setup().get();
        String text = String.join("\n", TestUtil.texts(protocol.getWindow().getDecorView()));
        assertTrue(text, text.contains("《用户协议》") && text.contains("欢迎使用本应用"));
    }
}
