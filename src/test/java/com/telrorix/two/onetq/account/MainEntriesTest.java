/*
 * Exercises the main screen's entry points: the call button, the chat entry with its login gate
 * and one-second debounce, the side menu, the lucky-panel dialog and the banner. Behaviour
 * switches live in the "FIRST" shared preferences and are written through prefs before a fresh
 * MainActivity is built with main(). Started intents are read from the activity's shadow, so each
 * click is matched to the screen it opens.
 */
package com.telrorix.two.onetq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.hyphenate.chatuidemcp.ui.ChatActivity;
import com.jeanboy.app.luckymonkeypanel.LuckyMonkeyPanelView;
import com.telrorix.two.onetq.MainActivity;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.bu.AccountUtils;
import com.telrorix.two.onetq.foot.activity.LoginActivity;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.foot.fragment.FragMySelf;
import com.telrorix.two.onetq.switcher.GameActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainEntriesTest extends AccountTestBase {
    /**
     * This is the exact URI that both the call button and the panel's claim view are expected to
     * start.
     */
    private static final String QQ = "mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1";

    /**
     * Creates, starts and resumes a new MainActivity; each call gives a separate instance that
     * reads the preferences afresh.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Uses commit so the value is stored before the next screen reads it. Integer values are put
     * as ints, and every other value is cast to String, so any other type throws
     * ClassCastException.
     */
    private static void prefs(String key, Object value) {
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("FIRST", Context.MODE_PRIVATE).edit();
        (value instanceof Integer ? e.putInt(key, (Integer) value) : e.putString(key, (String) value)).commit();
    }

    @Test
    public void callButtonOpensQqChatOrSaysToInstallQq() throws Exception {
        MainActivity a = main();
        // By default Robolectric does not check that a started intent resolves, so the click is
        // recorded as a start of the QQ URI.
        a.binding.ivCall.performClick();
        assertEquals(QQ, nextStarted(a).getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // nothing handles mqqwpa:
        assertEquals("请先安装QQ", toastAfterClick(a.binding.ivCall));
    }

    @Test
    public void chatAsksForLoginThenSignsInJoinsTheGroupAndOpensChat() throws Exception {
        MainActivity a = main();
        View chat = a.findViewById(R.id.zrbChat);
        chat.performClick();
        // With no login user, the chat entry sends the user to LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), startedClass(shadowOf(a).getNextStartedActivity()));
        // Setting the static click time to now puts the next click inside the one-second window.
        setLastChatClick(System.currentTimeMillis());
        chat.performClick(); // within a second of the last: ignored
        assertNull(shadowOf(a).getNextStartedActivity());

        loginSeedUser();
        // Resetting the click time to 0 puts the last click far in the past, so this click goes
        // through.
        setLastChatClick(0);
        chat.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), startedClass(i));
        // The chat opens as type 2 with AccountUtils.groupInfo's group id, so groupInfo must
        // already be set after the login.
        assertEquals(2, i.getIntExtra("chatType", 0));
        assertEquals(AccountUtils.groupInfo.getGroupId(), i.getStringExtra("userId"));
    }

    /**
     * Opens the drawer through the title bar's left icon and returns the menu. The menu is empty
     * while closed and holds three items when open, so the first wait makes sure an earlier close
     * has finished and the second makes sure the items were added. shown() is used so that only a
     * visible icon with that id is clicked.
     */
    private static LinearLayout openMenu(MainActivity a) throws Exception {
        LinearLayout menu = a.findViewById(R.id.left_drawer);
        TestUtil.idleUntil("menu closed", TestUtil.WAIT, a.getWindow().getDecorView(), () -> menu.getChildCount() == 0);
        shown(a.binding.container, R.id.title_left_iv).performClick();
        TestUtil.idleUntil("menu open", TestUtil.WAIT, a.getWindow().getDecorView(),
                () -> a.binding.drawerLayout.isDrawerOpen(menu) && menu.getChildCount() == 3);
        return menu;
    }

    @Test
    public void sideMenuOpensThePersonalPageAndChatAndCloses() throws Exception {
        MainActivity a = main();
        LinearLayout menu = openMenu(a);
        // The indexes clicked below rely on this item order.
        assertEquals(Arrays.asList("关闭", "个人", "聊天室"), TestUtil.texts(menu));
        menu.getChildAt(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The personal item passes FragMySelf as a Serializable class extra, and building
        // OneFragActivity from that intent shows the logged-out personal page.
        assertEquals(FragMySelf.class, i.getSerializableExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS));
        OneFragActivity me = Robolectric.buildActivity(OneFragActivity.class, i).setup().get();
        TestUtil.idleUntil("personal page", TestUtil.WAIT, () -> TestUtil.texts(me.getWindow().getDecorView()).containsAll(Arrays.asList("我的", "登录|注册")));

        // With nobody logged in, the chat room item leads to LoginActivity, while the close item
        // starts nothing and empties the menu.
        openMenu(a).getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(shadowOf(a).getNextStartedActivity()));
        openMenu(a).getChildAt(0).performClick();
        TestUtil.idleUntil("menu closed", TestUtil.WAIT, a.getWindow().getDecorView(), () -> menu.getChildCount() == 0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void luckyPanelSpinsStopsAndLeadsToCustomerServiceOnFirstLaunchOnly() throws Exception {
        // With this flag set to 1, the first MainActivity shows the panel dialog right away.
        prefs("PREFER_KEY_appTurntable", 1);
        MainActivity a = main();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        LuckyMonkeyPanelView panel = d.findViewById(R.id.lucky_panel);
        View claim = d.findViewById(R.id.flLuck2);
        assertEquals(View.GONE, claim.getVisibility());
        // The spin runs until the panel stops by itself, and only then does the claim view appear;
        // clicking it starts the same URI as the call button.
        d.findViewById(R.id.btn_action).performClick();
        assertTrue(panel.isGameRunning());
        TestUtil.idleUntil("spin stops", TestUtil.WAIT, () -> claim.getVisibility() == View.VISIBLE);
        assertFalse(panel.isGameRunning());
        claim.performClick();
        assertEquals(QQ, nextStarted(a).getDataString());

        // A second MainActivity adds no dialog, so the shown dialogs stay at one.
        main();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Waits for a visible banner in the container, then looks it up again to return it.
     */
    private static View banner(MainActivity a) throws Exception {
        TestUtil.idleUntil("banner", TestUtil.WAIT, () -> shown(a.binding.container, R.id.main_farg1_banner) != null);
        return shown(a.binding.container, R.id.main_farg1_banner);
    }

    @Test
    public void bannerOpensTheStoredUrlInGameActivityWhenTheFlagIsSet() throws Exception {
        // The page URL is built on the base address returned by TestUtil.startServer.
        String url = TestUtil.startServer() + "game.html";
        // With the banner flag set but no stored URL, a click starts nothing. The fixed 100 ms
        // idle gives a late start time to show up before the null check.
        prefs("PREFER_KEY_appBanner", 1);
        MainActivity noUrl = main();
        banner(noUrl).performClick();
        TestUtil.idle(100);
        assertNull(shadowOf(noUrl).getNextStartedActivity());

        // Once the URL is stored, a new screen's banner starts GameActivity, whose first content
        // child is a WebView that loaded exactly that URL.
        prefs("PREFER_KEY_appUrl", url);
        MainActivity a = main();
        banner(a).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), startedClass(i));
        GameActivity g = Robolectric.buildActivity(GameActivity.class, i).setup().get();
        WebView web = (WebView) ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
