/*
 * Checks the Android-bound helpers under Robolectric through what they visibly do. The HTML
 * helpers are checked by parsing their output again with Jsoup, and the toast throttle by counting
 * shadow toasts. The permission helper is checked through the shadow activity's last request and
 * through the results that LoginActivity passes to a listener. The table check runs before and
 * after a LitePal save.
 */
package com.telrorix.two.onetq.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.bu.bean.PostCollectBean;
import com.telrorix.two.onetq.foot.activity.LoginActivity;
import com.telrorix.two.onetq.foot.entity.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Rules of the Android-bound helpers in common.util that the screens call. */
public class UtilRulesTest extends AppTestBase {

    @Test
    public void htmlHelpersSizeEveryImageAndWrapOnlyBareText() {
        List<String> srcs = new ArrayList<>();
        // The list collects each img src in document order. That covers both quoting styles, and
        // an img that already has a width as well as one without.
        String page = UiUtils.webviewAdjImgWidth("<p>a<img src=\"x.png\" width=\"20\"></p><img src='y.png'>", srcs);
        assertEquals(Arrays.asList("x.png", "y.png"), srcs);
        // The output is parsed again rather than compared as a string, so the check does not
        // depend on how attributes are serialized.
        Elements imgs = Jsoup.parse(page).getElementsByTag("img");
        assertEquals(2, imgs.size());
        for (Element img : imgs) {
            // The width="20" already on x.png is replaced as well.
            assertEquals("100%", img.attr("width"));
            assertEquals("auto", img.attr("height"));
        }
        // a parse failure hands the input back
        assertNull(UiUtils.webviewAdjImgWidth(null));

        // The strings are compared exactly, so the upper-case tags and the empty HEAD are part of
        // the rule.
        assertEquals("<HTML><HEAD></HEAD><BODY><p>b</p></BODY></HTML>", UiUtils.warpHtml("<p>b</p>"));
        // a whole page (as ChessDetailActivity passes it) is left as it is
        assertEquals(page, UiUtils.warpHtml(page));
        // Input that already carries HTML and BODY tags but no HEAD comes back unchanged too.
        assertEquals("<HTML><BODY>c</BODY></HTML>", UiUtils.warpHtml("<HTML><BODY>c</BODY></HTML>"));
    }

    @Test
    public void toastShowsTheSameTextOncePerIntervalAndAnotherTextAtOnce() {
        // nanoTime makes each text unique, so a time that ToastUtil already holds for an equal
        // text cannot suppress the first toast here.
        String same = "same " + System.nanoTime();
        String other = "other " + System.nanoTime();
        ToastUtil.toast(same);
        // The repeat falls within the interval and is dropped, so the count stays at 1.
        ToastUtil.toast(same);
        assertEquals(1, ShadowToast.shownToastCount());
        ToastUtil.toast(other);
        // The empty text adds no toast: the count goes from 1 to 2 for other only, and other stays
        // the latest.
        ToastUtil.toast("");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(other, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionsAreAskedForOnlyWhenMissingAndGrantedOnlyWhenAllAre() {
        // A real activity is set up because the request is recorded on it and its
        // onRequestPermissionsResult relays the answers.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Application app = a.getApplication();
        final List<Boolean> results = new ArrayList<>();
        PermissionUtils.OnGrantListner listener = results::add;
        String cam = Manifest.permission.CAMERA;
        String phone = Manifest.permission.READ_PHONE_STATE;
        String sd = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int code = PermissionUtils.DEFAULT_REQ_PERMISSION_CODE;

        // only an activity can ask
        assertFalse(PermissionUtils.tryIfNeedGetPermission(app, listener, cam));
        assertNull(shadowOf(a).getLastRequestedPermission());

        // Phone is granted in advance, so it must be left out of the request.
        shadowOf(app).grantPermissions(phone);
        assertTrue(PermissionUtils.tryIfNeedGetPermission(a, listener, cam, phone, sd));
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(code, req.requestCode);
        // Only the missing permissions are requested, in argument order: cam and sd, without
        // phone.
        assertArrayEquals(new String[]{cam, sd}, req.requestedPermissions);

        // LoginActivity hands the results on
        a.onRequestPermissionsResult(code, req.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        a.onRequestPermissionsResult(code, req.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        a.onRequestPermissionsResult(7, req.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The three results: one denied gives false, all granted gives true, and request code 7
        // gives false, so a code that does not match still reaches the listener.
        assertEquals(Arrays.asList(false, true, false), results);

        // nothing missing: no new request
        shadowOf(app).grantPermissions(cam, sd);
        assertFalse(PermissionUtils.tryIfNeedGetPermission(a, listener, cam, phone));
        // assertSame proves that no second request was recorded.
        assertSame(req, shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void tableExistsOnlyOnceItsClassWasSaved() {
        // Nothing of this class has been saved yet, so no table is reported.
        assertFalse(LitePalUtil.isTableExist(PostCollectBean.class));
        new PostCollectBean("7", true).save();
        assertTrue(LitePalUtil.isTableExist(PostCollectBean.class));
        // Only PostCollectBean was saved, so User still has no table.
        assertFalse(LitePalUtil.isTableExist(User.class));
    }
}
