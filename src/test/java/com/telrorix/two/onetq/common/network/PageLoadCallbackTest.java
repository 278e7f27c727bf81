/*
 * Checks PageLoadCallback paging on a plain activity that holds a SwipeRefreshLayout around a
 * RecyclerView with a LifeNewsListAdapter. The Pager subclass records each requested page,
 * enqueues the news list call for its current key, and counts finished calls, so the tests wait on
 * that count instead of on time. A refresh loads page 1, and binding the last row asks for the
 * next page; showLastRow triggers that binding. One test pages up to the server's total of 100 and
 * then refreshes; the other covers an error answer, a code 0 answer, and no network.
 */
package com.telrorix.two.onetq.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.net.NewsServer;
import com.telrorix.two.onetq.news.adapter.LifeNewsListAdapter;
import com.telrorix.two.onetq.news.entity.LifeNewsItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

/** PageLoadCallback driving a news list against the stand-in server, set up as LifeNewsListFragment does. */
public class PageLoadCallbackTest extends AppTestBase {
    private Activity activity;
    private SwipeRefreshLayout swipe;
    private RecyclerView rv;
    private LifeNewsListAdapter adapter;
    private Pager pager;

    /** Records each page asked for; loads class {@code key} from the server. */
    class Pager extends PageLoadCallback<ZResponse<List<LifeNewsItem>>> {
        /**
         * A page is appended on every request, retries included, so the list shows both the order
         * and any repeats.
         */
        final List<Integer> pages = new ArrayList<>();
        /**
         * Tests change key between requests to steer which answer the next page gets.
         */
        String key = "1";
        /**
         * Counts calls that passed through onFinish, whether they succeeded or failed.
         */
        int finished;
        boolean netFailed;

        /**
         * The superclass takes adapter and rv, which exist only once setUpList has assigned them,
         * so the Pager is created after them there.
         */
        Pager() {
            super(adapter, rv);
        }

        @Override
        public void requestAction(int page, int pageLimit) {
            pages.add(page);
            // The call is enqueued with this callback, so answers come back through
            // PageLoadCallback's handlers and end in onFinish.
            ZClient.getService(NewsServer.class).newsList(page, pageLimit, key).enqueue(this);
        }

        @Override
        public void onFinish(Call call) {
            // super.onFinish runs first, so the paging state is updated before the counter lets a
            // waiting test go on.
            super.onFinish(call);
            finished++;
        }

        @Override
        public void onNetFailure() {
            netFailed = true;
        }
    }

    @Before
    public void setUpList() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        swipe = new SwipeRefreshLayout(activity);
        rv = new RecyclerView(activity);
        swipe.addView(rv);
        activity.setContentView(swipe);
        rv.setAdapter(adapter = new LifeNewsListAdapter(activity));
        // A staggered grid with one span and orientation 1, which is vertical, so the rows form a
        // single column.
        rv.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        pager = new Pager();
        pager.setSwipeRefreshLayout(swipe);
        // With pages of 40 and a server total of 100, the three pages hold 40, 40 and 20 rows.
        pager.setLimit(40);
    }

    /**
     * Counts add up over a whole test, so n is the running total of finished calls, not the calls
     * since the last wait.
     */
    private void finishes(int n) throws Exception {
        TestUtil.idleUntil("answer " + n, TestUtil.WAIT, () -> pager.finished == n);
    }

    /** Shows the last row and binds it afresh, which asks for the next page unless paging ended. */
    private void showLastRow() {
        // Scrolling alone does not rebind, so notifying a data change makes the visible rows,
        // including the last, bind again. The 50 ms of main-looper time lets that layout run.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void pagesAppendUntilTheTotalIsLoadedAndRefreshStartsOver() throws Exception {
        // Page 1 gives 40 rows. Pages 2 and 3 each need the last row shown, and they bring the
        // data to 100 distinct ids.
        pager.onRefresh();
        finishes(1);
        assertEquals(40, adapter.getData().size());
        showLastRow();
        finishes(2);
        showLastRow();
        finishes(3);
        Set<Integer> ids = new HashSet<>();
        for (LifeNewsItem item : adapter.getData()) {
            ids.add(item.getId());
        }
        assertEquals(100, ids.size());
        // 100 of total 100: no page 4
        showLastRow();
        assertEquals(Arrays.asList(1, 2, 3), pager.pages);

        // A second refresh asks for page 1 again and replaces the data with its 40 rows, and the
        // spinner is off once it finishes.
        pager.onRefresh();
        finishes(4);
        assertEquals(Arrays.asList(1, 2, 3, 1), pager.pages);
        assertEquals(40, adapter.getData().size());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void errorToastsAndRetriesTheSamePageCodeZeroEndsPagingNoNetSendsNothing() throws Exception {
        // Earlier toasts are forgotten so that the latest toast belongs to this test.
        TestUtil.forgetToasts();
        pager.onRefresh();
        finishes(1);
        // The server does not know key 99, so page 2 fails: its message appears in a toast and the
        // 40 rows stay.
        pager.key = "99";
        showLastRow();
        finishes(2);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(":没有这个资讯类别: 99"));
        assertEquals(40, adapter.getData().size());

        // the failed page is asked for again; class 2 has no page 2, so the server answers code 0
        pager.key = "2";
        showLastRow();
        finishes(3);
        assertEquals(40, adapter.getData().size());
        // After the code 0 answer, paging has ended, so showing the last row again asks for
        // nothing, and the pages end with the repeated 2.
        showLastRow();
        assertEquals(Arrays.asList(1, 2, 2), pager.pages);

        // Removing the active network makes refresh stop before any request: the no-net toast
        // shows, onNetFailure runs, the spinner is off, and no page is added.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pager.onRefresh();
        assertEquals(activity.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        assertTrue(pager.netFailed);
        assertFalse(swipe.isRefreshing());
        assertEquals(3, pager.pages.size());
        assertEquals(40, adapter.getData().size());
    }
}
