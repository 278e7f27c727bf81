/*
 * Maps the fragment4 view tree into thirteen slots and passes them to the parent constructor in
 * that class's field order. Slot 0 is the root SwipeRefreshLayout, and slots 1 to 12 come from the
 * id table. The layout has no includes, variables or observed fields. The one dirty bit that
 * invalidateAll sets is therefore only raised and cleared, and executeBindings writes nothing to
 * the views.
 */
package com.telrorix.two.onetq.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telrorix.two.onetq.R;

public class Fragment4BindingImpl extends Fragment4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so the include table is null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a position in the array returned by mapBindings. The highest is 12, which
        // gives the count of 13 passed below, with slot 0 taken by the root.
        sViewsWithIds.put(R.id.waveHeader, 1);
        sViewsWithIds.put(R.id.llMe, 2);
        sViewsWithIds.put(R.id.login_frame, 3);
        sViewsWithIds.put(R.id.ivHeadImg, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.ibMyCollection, 6);
        sViewsWithIds.put(R.id.ibMeInfo, 7);
        sViewsWithIds.put(R.id.ibSettings, 8);
        sViewsWithIds.put(R.id.ibHelp, 9);
        sViewsWithIds.put(R.id.ibAboutUs, 10);
        sViewsWithIds.put(R.id.ibcustomer, 11);
        sViewsWithIds.put(R.id.ibcheckupdate, 12);
    }

    // State
    private long dirtyFlags = -1L;
    public Fragment4BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 13-entry slot array from the root's tree, then delegates to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Fragment4BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot registered for its field's id: ibHelp is slot 9, ibcheckupdate
        // is slot 12, and swipeLayout is slot 0, the root.
        super(bindingComponent, root, 0
            , (com.telrorix.two.onetq.common.view.ItemBar) bindings[10]
            , (com.telrorix.two.onetq.common.view.ItemBar) bindings[9]
            , (com.telrorix.two.onetq.common.view.ItemBar) bindings[7]
            , (com.telrorix.two.onetq.common.view.ItemBar) bindings[6]
            , (com.telrorix.two.onetq.common.view.ItemBar) bindings[8]
            , (com.telrorix.two.onetq.common.view.ItemBar) bindings[12]
            , (com.telrorix.two.onetq.common.view.ItemBar) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (com.telrorix.two.onetq.common.view.BaseTextView) bindings[5]
            , (com.scwang.wave.MultiWaveHeader) bindings[1]
            );
        // Clears the tag that located the root during mapping, then links the root to this
        // binding.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit under the lock shared with hasPendingBindings and
                // executeBindings, then schedules a rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while the bit is still set, that is, between invalidateAll and the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id and returns true. The layout has no variables, so nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag under the lock. No view updates follow, because nothing in
        // this layout is bound.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
