/*
 * Concrete binding for act_slidingupweb. mapBindings collects the root and the thirteen id-bearing
 * views into one array, and the private constructor casts the slots into the base fields in the
 * order of the base constructor's parameters. The root FrameLayout is kept privately as
 * mboundView0 and is not exposed. There are no variables or observable fields, so the dirty-flag
 * cycle runs but executeBindings applies nothing.
 */
package com.telrorix.two.onetq.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telrorix.two.onetq.R;

public class ActSlidingupwebBindingImpl extends ActSlidingupwebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which array entry feeds each constructor argument; for
        // example, R.id.zRadiogroup maps to 2, which becomes zRadiogroup. Renumbering an entry
        // without changing the matching cast below would hand a view of the wrong type to that
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.zRadiogroup, 2);
        sViewsWithIds.put(R.id.scroll_wrapper, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.header_background, 7);
        sViewsWithIds.put(R.id.header_bar, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.header_overlay, 10);
        sViewsWithIds.put(R.id.header_flexible_space, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_title, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActSlidingupwebBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 14 is the root slot plus the thirteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActSlidingupwebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.ksoichiro.android.observablescrollview.ObservableScrollView) bindings[4]
            , (com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.telrorix.two.onetq.common.view.zradiogroup.ZRadioGroup) bindings[2]
            );
        // Slot 0 is the root, which has no id entry and no base field; its tag is cleared once the
        // views are found.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every call resets the flags to one pending flag and schedules a rebind through
                // requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set without storing anything, since this binding holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets hasPendingBindings turn false; the captured
            // flags are not used afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
