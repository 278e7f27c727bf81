package com.telrorix.two.onetq.foot.test;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;

/**
 * A panel (scroll_wrapper, with header_bar at its top) that slides over the screen: state 0 leaves
 * only its header bar showing at the bottom, state 1 raises it to just below the toolbar. A tap on
 * the header toggles it and a vertical drag moves it; it snaps to the nearer state on release.
 */
public abstract class SlidingUpBaseActivity<S extends Scrollable, B extends ViewDataBinding> extends BaseActivity<B>
        implements ObservableScrollViewCallbacks {
    public static final int SLIDING_STATE_BOTTOM = 0;
    public static final int SLIDING_STATE_TOP = 1;
    /**
     * The snap animation lasts this many milliseconds.
     */
    private static final long SLIDING_DURATION = 200;

    private S mScrollable;
    private int mSlidingState = SLIDING_STATE_BOTTOM;
    private float mStartTranslationY;

    protected abstract S createScrollable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mScrollable must be set before any touch reaches the wrapper, because the interceptor
        // reads its scroll position.
        mScrollable = createScrollable();
        final View wrapper = findViewById(R.id.scroll_wrapper);
        ((TouchInterceptionFrameLayout) wrapper).setScrollInterceptionListener(new TouchInterceptionFrameLayout.TouchInterceptionListener() {
            @Override
            public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
                // Only mostly vertical drags are taken. A drag with |diffY| <= |diffX| stays with
                // the children, for example diffX 30 and diffY 20.
                if (!moving || Math.abs(diffY) <= Math.abs(diffX)) {
                    return false;
                }
                // The panel moves when it is down, or when its content is at the top and pulled down.
                return mSlidingState == SLIDING_STATE_BOTTOM || (mScrollable.getCurrentScrollY() == 0 && diffY > 0);
            }

            @Override
            public void onDownMotionEvent(MotionEvent ev) {
                // A running snap is stopped so it does not fight the finger. The drag starts from
                // wherever the panel currently is.
                wrapper.animate().cancel();
                mStartTranslationY = wrapper.getTranslationY();
            }

            @Override
            public void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY) {
                // The position is kept between top and bottom. For example, with top 168, bottom
                // 1480 and a start of 1480, a diffY of -2000 stops at 168.
                wrapper.setTranslationY(Math.max(getTopTranslationY(), Math.min(getBottomTranslationY(), mStartTranslationY + diffY)));
            }

            @Override
            public void onUpOrCancelMotionEvent(MotionEvent ev) {
                // The panel snaps to the nearer end. With top 168 and bottom 1480 the middle is
                // 824, so a release at 800 goes to the top.
                float middle = (getTopTranslationY() + getBottomTranslationY()) / 2f;
                changeSlidingState(wrapper.getTranslationY() < middle ? SLIDING_STATE_TOP : SLIDING_STATE_BOTTOM, true);
            }
        });
        findViewById(R.id.header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSlidingState(mSlidingState == SLIDING_STATE_TOP ? SLIDING_STATE_BOTTOM : SLIDING_STATE_TOP, true);
            }
        });
        // The bottom position needs the measured sizes, so the panel is placed after the first layout.
        ScrollUtils.addOnGlobalLayoutListener(wrapper, new Runnable() {
            @Override
            public void run() {
                // This applies the stored state without animation, because the sizes used by both
                // positions are zero before layout.
                changeSlidingState(mSlidingState, false);
            }
        });
    }

    public void changeSlidingState(int state, boolean animated) {
        // The state is recorded before the move, so a tap during an animation toggles from the
        // target state, not from the current position.
        mSlidingState = state;
        View wrapper = findViewById(R.id.scroll_wrapper);
        float y = state == SLIDING_STATE_TOP ? getTopTranslationY() : getBottomTranslationY();
        wrapper.animate().cancel();
        if (animated) {
            wrapper.animate().translationY(y).setDuration(SLIDING_DURATION).start();
        } else {
            wrapper.setTranslationY(y);
        }
    }

    private int getTopTranslationY() {
        // This puts the panel's top at the toolbar's bottom, for example 168 - 0 = 168. It is 0
        // when the wrapper already starts below the toolbar.
        return Math.max(0, findViewById(R.id.toolbar).getBottom() - findViewById(R.id.scroll_wrapper).getTop());
    }

    private int getBottomTranslationY() {
        // This leaves only the header bar showing. For example, a wrapper of 1600 with a bar of
        // 120 moves down by 1480.
        return findViewById(R.id.scroll_wrapper).getHeight() - findViewById(R.id.header_bar).getHeight();
    }

    // The panel follows the wrapper's touch interception; the scroll itself needs nothing more.
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }
}
