package com.telrorix.two.onetq.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.MainActivity;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.bu.AccountUtils;
import com.telrorix.two.onetq.foot.entity.User;

import java.lang.reflect.Field;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the account tests: static app state reset, seed login, toasts, started screens. */
abstract class AccountTestBase extends AppTestBase {
    /**
     * Runs before every test, so neither a login nor a debounce time carries over from an earlier
     * test.
     */
    @Before
    public void resetStaticState() throws Exception {
        // MainActivity debounces chat for 1 s in a static that outlives a test.
        setLastChatClick(0);
        // Each test starts logged out.
        AccountUtils.logoutHl();
    }

    /**
     * Writes the private static through reflection. 0 puts the last click long in the past, while
     * the current time makes the next click fall inside the 1 s window.
     */
    static void setLastChatClick(long time) throws Exception {
        Field f = MainActivity.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, time);
    }

    /** Logs the seed user in through AccountUtils. */
    static User loginSeedUser() throws Exception {
        AccountUtils.localLogin("13800138000", "abc123", null, null, false);
        // Login answers asynchronously, so wait until a User is stored before returning it.
        TestUtil.idleUntil("login", TestUtil.WAIT, () -> User.getLoginUser() != null);
        return User.getLoginUser();
    }

    /** Clicks the view and returns the text of the toast it leads to (now or after a call). */
    static String toastAfterClick(View v) throws Exception {
        // Reset first, so a toast from an earlier click is not taken for this click's toast.
        ShadowToast.reset();
        v.performClick();
        TestUtil.idleUntil("a toast", TestUtil.WAIT, () -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next screen the activity starts. */
    static Intent nextStarted(Activity a) throws Exception {
        // Peek until something has started, then take it, so it is not handed to a later
        // getNextStartedActivity.
        TestUtil.idleUntil("a started activity", TestUtil.WAIT, () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String startedClass(Intent i) {
        // Null for no intent or for an implicit one with no component, such as the chat link
        // intent.
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** The first shown view with this id under root. */
    static View shown(View root, int id) {
        // Depth first, in child order. A matching view that is not shown is skipped, but its
        // children are still searched.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
