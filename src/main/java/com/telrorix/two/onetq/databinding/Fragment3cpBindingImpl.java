/*
 * Concrete binding for fragment3cp that fills four view slots from the inflated tree. One slot is
 * an included title layout, which gets its own nested binding. The public constructor runs
 * mapBindings to build the slot array. The private constructor gives slots 3 and 2 to the parent
 * as recyclerView and swipeRefreshLayout, takes slot 1 as the title binding and slot 0 as the
 * LinearLayout root, then marks everything dirty. The layout has no variables or observed fields,
 * so a rebind only clears the single dirty bit and runs the nested title binding.
 */
package com.telrorix.two.onetq.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telrorix.two.onetq.R;

public class Fragment3cpBindingImpl extends Fragment3cpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots, the same count passed to mapBindings. The include of item_fixed_bclist_title
        // sits inside slot 0, the root, and its binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_fixed_bclist_title"},
            new int[] {1},
            new int[] {R.layout.item_fixed_bclist_title});
        sViewsWithIds = new SparseIntArray();
        // These slot indexes must match the casts in the private constructor: 2 for
        // swipeRefreshLayout and 3 for recyclerView.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout titleContainer;

    // included layout
    @Nullable
    private final com.telrorix.two.onetq.databinding.ItemFixedBclistTitleBinding titleBinding;

    // State
    private long dirtyFlags = -1L;
    public Fragment3cpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an Object array of four entries by walking the root's view tree against sIncludes
        // and sViewsWithIds, then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Fragment3cpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            );
        this.titleBinding = (com.telrorix.two.onetq.databinding.ItemFixedBclistTitleBinding) bindings[1];
        // Registers the title binding as a child of this binding, so the runtime treats the two as
        // one unit.
        setContainedBinding(this.titleBinding);
        this.titleContainer = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that located this view during mapping, so the tag is free again.
        this.titleContainer.setTag(null);
        // Links the root view to this binding, so a later bind() on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It is written under the same lock that
                // hasPendingBindings and executeBindings take.
                dirtyFlags = 0x1L;
        }
        // The nested title binding is invalidated too, so its views refresh in the same pass.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding's flag is set or if the included title binding has
        // work of its own.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id. The layout declares no variables, so the value passed in is
        // ignored.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the nested title binding.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag under the lock. A flag set while bindings are executing is
        // therefore kept for the next pass. After that, the nested title binding executes its own
        // bindings.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBinding);
    }
}
