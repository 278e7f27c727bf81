package com.telrorix.two.onetq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.bu.AccountUtils;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.util.SoftHashMap;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.foot.entity.MyPostCollect;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.net.pub.MeService;
import com.telrorix.two.onetq.common.util.ToastUtil;
import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;

/** Test helpers: the in-process stand-in server and main-looper idling. */
public final class TestUtil {
    /** Bound for a wait on the stand-in server (the machine may be busy). */
    public static final long WAIT = 15000;

    /**
     * One server per JVM, shared by every test.
     */
    private static StubServer server;
    /**
     * Keeps phone numbers made within the same millisecond apart.
     */
    private static int seq;

    private TestUtil() {}

    /** Starts the stand-in server once per JVM and points the app's ZClient at it (again, after {@link #answerAll}). */
    public static synchronized String startServer() {
        // Port 0 lets the system pick a free port. The server then lives for the rest of the JVM.
        if (server == null) {
            server = StubServer.start(0);
        }
        // Stops any answerAll server so that later requests cannot reach it. stop(0) does not wait
        // for open exchanges.
        if (fixed != null) {
            fixed.stop(0);
            fixed = null;
        }
        // Every later request of the app goes to this base URL until it is set again.
        System.setProperty("onetq.baseUrl", server.baseUrl());
        return server.baseUrl();
    }

    private static HttpServer fixed;

    /** Points the app, until the next startServer, at a server that answers every request with this status and body. */
    public static synchronized void answerAll(int status, String body) throws Exception {
        // Called first so an earlier fixed server is stopped and the shared server still exists
        // for later tests.
        startServer();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Port 0 picks a free port; a backlog of 0 means the system default.
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // -1 tells HttpServer there is no body. A length of 0 would instead mean a chunked
            // body of unknown length.
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            // Closing ends the exchange; without it the client would wait for more.
            ex.close();
        });
        fixed.start();
        // The URL ends in "/", which Retrofit requires of a base URL.
        System.setProperty("onetq.baseUrl", "http://127.0.0.1:" + fixed.getAddress().getPort() + "/");
    }

    /** The stand-in server of this JVM. */
    public static synchronized StubServer server() {
        startServer();
        return server;
    }

    /** Lets ToastUtil show every text again at once: it shows a text at most every 3 s, in a static map. */
    public static void forgetToasts() throws Exception {
        // Reaches private static fields by name, so renaming ToastUtil.map or SoftHashMap.innerMap
        // fails here at run time.
        Field map = ToastUtil.class.getDeclaredField("map");
        map.setAccessible(true);
        // innerMap is held through a Reference, so clearing it drops every entry at once.
        Field inner = SoftHashMap.class.getDeclaredField("innerMap");
        inner.setAccessible(true);
        ((Reference<?>) inner.get(map.get(null))).clear();
    }

    /** Starts the activity with the intent, set up and shown. */
    public static <A extends Activity> A start(Class<A> c, Intent i) {
        // setClass overrides any component the intent carried. setup() takes the activity through
        // create to resumed and visible.
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /** The fragment shown through OneFragActivity, as the app starts one, once its view is there. */
    public static <F extends Fragment> F frag(Class<? extends BaseFragment> c) throws Exception {
        return frag(new Intent().putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS, c));
    }

    /** The same for an intent carrying OneFragActivity's extras (fragment class, search key, message). */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F frag(Intent i) throws Exception {
        OneFragActivity a = start(OneFragActivity.class, i);
        // The fragment may only be attached once the looper runs, so this idles until the
        // container holds it, for up to 3 s.
        idleUntil("fragment", 3000, () -> a.getSupportFragmentManager().findFragmentById(R.id.one_frag_container) != null);
        return (F) a.getSupportFragmentManager().findFragmentById(R.id.one_frag_container);
    }

    /** A phone number no other test of this JVM has registered. */
    public static String newPhone() {
        // The last eight digits of millis*10+seq: at 1700000000123 ms with seq 4, 17000000001234 %
        // 10^8 = 1234, giving "13900001234".
        return String.format("139%08d", (System.currentTimeMillis() * 10 + seq++) % 100000000L);
    }

    /** Registers a new user through AccountUtils and returns it as stored (logged in). */
    public static User register(String nickname) throws Exception {
        // "abc123" is a password the rules test accepts. The login user appears only after the
        // asynchronous answer, hence the wait.
        AccountUtils.regLocalAccount(newPhone(), "abc123", nickname, null, null, false);
        idleUntil("registration", WAIT, () -> User.getLoginUser() != null);
        return User.getLoginUser();
    }

    /** Stores the seed user (userId 1) as the logged-in user, without a server call. */
    public static User storeSeedUser() {
        // Gson's fromJson is lenient, so unquoted names and single quotes parse.
        User u = new Gson().fromJson("{userId:1,username:'13800138000',pwd:'abc123',img:'img/head.png'}", User.class);
        u.save();
        return u;
    }

    /** The post ids in the user's collection on the server, newest first; only those of the collect type if one is given. */
    public static List<Integer> serverCollection(int userId, String type) throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        List<Integer> ids = new ArrayList<>();
        // execute() runs synchronously on the test thread, so no idling is needed. Only page 1 of
        // 100 is read, so longer collections are cut off.
        for (MyPostCollect c : ZClient.getService(MeService.class).myCollectionType(userId, app, 1, 100, type).execute().body().getData()) {
            ids.add(c.getId());
        }
        return ids;
    }

    /** Idles until every call of the app's HTTP client has ended and its callback has run. */
    public static void idleUntilAnswered() throws Exception {
        // A private field read by name; renaming okHttpClient in ZClient breaks this at run time.
        Field f = ZClient.class.getDeclaredField("okHttpClient");
        f.setAccessible(true);
        OkHttpClient client = (OkHttpClient) f.get(null);
        // No running calls means the network side has ended. Callbacks are then posted to the main
        // looper, which the extra 50 ms idle lets run.
        idleUntil("answers", WAIT, () -> client.dispatcher().runningCallsCount() == 0);
        idle(50);
    }

    /** The number of rows of a BRVAH list. */
    public static int count(RecyclerView rv) {
        // Works only for BaseQuickAdapter; it counts the data rows, not any header or footer
        // views.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Scrolls the list to the row, waits until it is laid out and clicks it. */
    public static void tapRow(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        // The row is only laid out in a layout pass after the scroll, so wait until it has a
        // holder.
        idleUntil("row " + position, 3000, () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks the view or its nearest clickable ancestor, as a tap on it would. */
    public static void tap(View v) {
        // Needs a clickable view on the way up; past the root, getParent is not a View and the
        // cast throws.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The first TextView under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        // contentEquals compares characters, so styled text matches as well. The search is
        // depth-first in child order and returns the first hit.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The texts of a ListView's rows (each row a TextView), from its adapter. */
    public static List<String> listTexts(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Rows are built fresh from the adapter with no convertView, so off-screen rows count
            // too; each row must be a TextView.
            out.add(((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString());
        }
        return out;
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Whether every text is shown under root. */
    public static boolean shows(View root, String... texts) {
        // Built on texts(), so hidden views don't count and each text must match a whole TextView
        // exactly.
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
            // Each step is 16 ms, about one frame. The sleep below gives the network threads time
            // between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Drawing starts only once the window is laid out. The bitmap is made once, at the
            // size of that first draw.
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
        // The extra 1000 ms of timeout keeps this wait from ever failing.
        idleUntil("idle", ms + 1000, () -> System.currentTimeMillis() > end);
    }

    /** The texts of the shown TextViews under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped along with its whole subtree. Empty texts are
        // skipped as well.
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
