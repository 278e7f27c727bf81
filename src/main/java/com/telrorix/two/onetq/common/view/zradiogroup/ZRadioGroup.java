package com.telrorix.two.onetq.common.view.zradiogroup;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telrorix.two.onetq.base.BaseFragment;

/**
 * A horizontal row of tabs. After setupWithContainerAndFragments the child at index i shows
 * fragment i in the container; children beyond the fragments keep their own click.
 */
public class ZRadioGroup extends LinearLayout {
    private BaseFragment[] fragments;
    /**
     * Whether fragment i is already in the container; same index as fragments.
     */
    private boolean[] added;
    private int containerId;

    public ZRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Binds child i to fragments[i] and shows the first one. Fragments are added once and then
     * only hidden and shown, so their views survive tab changes.
     */
    public void setupWithContainerAndFragments(int containerId, BaseFragment... fragments) {
        this.containerId = containerId;
        this.fragments = fragments;
        this.added = new boolean[fragments.length];
        // Binding stops at the shorter of fragments and children: extra fragments get no tab,
        // extra children keep their click.
        for (int i = 0; i < fragments.length && i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(index);
                }
            });
        }
        // With no fragments nothing is shown and no tab is checked.
        if (fragments.length > 0) {
            check(0);
        }
    }

    /**
     * Clicks the child at this index, counting every child, as a tap on it would.
     */
    public void clickToAbsIndex(int index) {
        // Counts every child, including those without a fragment; an index out of range gives a
        // null child and throws.
        getChildAt(index).performClick();
    }

    /**
     * One transaction adds or shows the chosen fragment and hides every other added one; an index
     * beyond the fragments hides them all.
     */
    private void check(int index) {
        FragmentManager fm = activity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (added[i]) {
                    ft.show(fragments[i]);
                } else {
                    ft.add(containerId, fragments[i]);
                    added[i] = true;
                }
            } else if (added[i]) {
                ft.hide(fragments[i]);
            }
        }
        // commit throws once the activity has saved its state.
        ft.commit();
        for (int i = 0; i < fragments.length && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ZRadioButton) {
                ((ZRadioButton) child).setChecked(i == index);
            } else {
                child.setSelected(i == index);
            }
        }
    }

    private FragmentActivity activity() {
        Context context = getContext();
        // Unwraps base contexts until an activity; a context that is neither an activity nor a
        // wrapper fails the cast.
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }
}
