package com.telrorix.two.onetq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;

import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.CommonUtils;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.net.pub.MeService;
import com.telrorix.two.onetq.net.CPServer;
import com.telrorix.two.onetq.net.FootBallServer;
import com.telrorix.two.onetq.net.netbean.Customer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Call;
import retrofit2.Response;

public class AccountRulesTest extends AccountTestBase {

    @Test
    public void phoneAndPasswordRules() {
        for (String ok : new String[]{"13800138000", "19912345678", "15000000000"}) {
            assertTrue(ok, CommonUtils.checkPhone(ok));
        }
        // The rejected phones pin the limits: a second digit of 2 or 0, ten or twelve digits, a
        // letter, a leading space, a trailing newline or a country prefix all fail.
        for (String bad : new String[]{null, "", "12800138000", "10800138000", "1380013800", "138001380000",
                "1380013800a", " 13800138000", "13800138000\n", "+8613800138000"}) {
            assertFalse(bad, CommonUtils.checkPhone(bad));
        }
        // Six to sixteen letters, digits or underscores pass: "abc12" (5 characters) and a
        // 17-character string fail, as do a space, a hyphen, non-ASCII letters and a trailing
        // newline.
        for (String ok : new String[]{"abc123", "______", "Abcdefghij123456"}) {
            assertTrue(ok, CommonUtils.checkPassword(ok));
        }
        for (String bad : new String[]{null, "", "abc12", "Abcdefghij1234567", "abc 123", "abc-123", "密码abc123", "abc123\n"}) {
            assertFalse(bad, CommonUtils.checkPassword(bad));
        }
    }

    /** Login and registration, on both services, send the password in the form body and not in the URL. */
    @Test
    public void credentialsTravelInTheBodyNotTheUrl() throws Exception {
        MeService me = ZClient.getService(MeService.class);
        CPServer cp = ZClient.getService(CPServer.class);
        // The calls are only built, never executed, so each request can be inspected without
        // reaching a server.
        for (Call<?> c : Arrays.asList(me.login("13800138000", "pw1234"), me.regist("13800138000", "pw1234", "n"),
                cp.login("13800138000", "pw1234"), cp.register("13800138000", "pw1234", "n"))) {
            assertFalse(c.request().url().toString(), c.request().url().toString().contains("pw1234"));
            Buffer body = new Buffer();
            // Writing the body into a Buffer gives its encoded bytes, so the check sees the form
            // field exactly as it would be sent.
            c.request().body().writeTo(body);
            assertTrue(body.readUtf8().contains("password=pw1234"));
        }
    }

    /** A callback recording what reaches it, in order. */
    private static <T> ZCallback<T> recorder(View spinner, List<String> seen) {
        // The spinner goes to ZCallback, whose onFinish is expected to hide or stop it; the
        // override calls super first, so that happens before "finish" is recorded.
        return new ZCallback<T>(spinner) {
            @Override
            public void onSuccess(T body) {
                // The cast holds because every callback built here is typed with a ZResponse.
                ZResponse<?> r = (ZResponse<?>) body;
                seen.add(r.getCode() + " " + r.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                seen.add("finish");
            }
        };
    }

    @Test
    public void zCallbackHandsOverEveryAnswerAndEndsTheSpinnerAfterEach() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        ProgressBar bar = new ProgressBar(c);
        ZCallback<ZResponse<Customer>> qq = recorder(bar, seen);
        ZClient.getService(FootBallServer.class).getQQ().enqueue(qq);
        TestUtil.idleUntil("qq answer", TestUtil.WAIT, () -> seen.contains("finish"));
        assertEquals(Arrays.asList("200 成功", "finish"), seen);
        assertEquals(View.GONE, bar.getVisibility());

        seen.clear();
        // The bar is made visible again so that the next assertion proves this call hid it.
        bar.setVisibility(View.VISIBLE);
        ZCallback<ZResponse<User>> login = recorder(bar, seen);
        // A wrong password still comes back as a decoded ZResponse with code 401, so it reaches
        // onSuccess rather than onFailure.
        ZClient.getService(MeService.class).login("13800138000", "nope99").enqueue(login);
        TestUtil.idleUntil("login answer", TestUtil.WAIT, () -> seen.contains("finish"));
        assertEquals(Arrays.asList("401 密码错误", "finish"), seen);
        assertEquals(View.GONE, bar.getVisibility());

        seen.clear();
        SwipeRefreshLayout swipe = new SwipeRefreshLayout(c);
        // A SwipeRefreshLayout is passed as a second kind of indicator; onFinish must stop its
        // refreshing, not only hide a view.
        swipe.setRefreshing(true);
        ZCallback<ZResponse<User>> cb = recorder(swipe, seen);
        // A 500 answer with a plain-text body must skip onSuccess and only record finish.
        cb.onResponse(null, Response.<ZResponse<User>>error(500, ResponseBody.create(MediaType.parse("text/plain"), "down")));
        assertEquals(Arrays.asList("finish"), seen);
        assertFalse(swipe.isRefreshing());

        swipe.setRefreshing(true);
        // A transport failure must also end in onFinish, stop refreshing and show the exception
        // message as a toast.
        cb.onFailure(null, new IOException("connect timed out"));
        assertEquals(Arrays.asList("finish", "finish"), seen);
        assertFalse(swipe.isRefreshing());
        assertEquals("connect timed out", ShadowToast.getTextOfLatestToast());
    }
}
