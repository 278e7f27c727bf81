package com.telrorix.two.onetq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.util.SoftHashMap;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.common.util.ToastUtil;
import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;

/** Test helpers: the in-process stand-in server and main-looper idling. */
public final class TestUtil {
    private static StubServer server;

    private TestUtil() {}

    /** Starts the stand-in server once per JVM and points the app's ZClient at it. */
    public static synchronized String startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("onetq.baseUrl", server.baseUrl());
        }
        return server.baseUrl();
    }

    /** The stand-in server of this JVM. */
    public static synchronized StubServer server() {
        startServer();
        return server;
    }

    /** Lets ToastUtil show every text again at once: it shows a text at most every 3 s, in a static map. */
    public static void forgetToasts() throws Exception {
        Field map = ToastUtil.class.getDeclaredField("map");
        map.setAccessible(true);
        Field inner = SoftHashMap.class.getDeclaredField("innerMap");
        inner.setAccessible(true);
        ((Reference<?>) inner.get(map.get(null))).clear();
    }

    /** Starts the activity with the intent, set up and shown. */
    public static <A extends Activity> A start(Class<A> c, Intent i) {
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /** The fragment shown through OneFragActivity, as the app starts one, once its view is there. */
    public static Fragment frag(Class<? extends BaseFragment> c) throws Exception {
        OneFragActivity a = start(OneFragActivity.class, new Intent().putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS, c));
        idleUntil("fragment", 3000, () -> a.getSupportFragmentManager().findFragmentById(R.id.one_frag_container) != null);
        return a.getSupportFragmentManager().findFragmentById(R.id.one_frag_container);
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Whether every text is shown under root. */
    public static boolean shows(View root, String... texts) {
        return texts(root).containsAll(Arrays.asList(texts));
    }

    /** Idles the main looper in small steps until the condition holds, else fails at the timeout. */
    public static void idleUntil(String what, long timeoutMs, Callable<Boolean> condition) throws Exception {
        idleUntil(what, timeoutMs, null, condition);
    }

    /** Same, drawing {@code window} after each step so scroll-driven animations (drawer, pager) advance. */
    public static void idleUntil(String what, long timeoutMs, View window, Callable<Boolean> condition)
            throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        Canvas canvas = null;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (window != null && window.getWidth() > 0) {
                if (canvas == null) {
                    canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                            Bitmap.Config.ARGB_8888));
                }
                window.draw(canvas);
            }
            Thread.sleep(5);
        }
    }

    /** Idles the main looper for about {@code ms} of real and looper time. */
    public static void idle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        idleUntil("idle", ms + 1000, () -> System.currentTimeMillis() > end);
    }

    /** The texts of the shown TextViews under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
