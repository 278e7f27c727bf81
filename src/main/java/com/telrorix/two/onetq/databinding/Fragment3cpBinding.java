/*
 * Holds typed references to the RecyclerView and SwipeRefreshLayout of the fragment3cp layout.
 * Static factories either inflate that layout or wrap a view that was already inflated from it.
 * The overloads without a DataBindingComponent fetch the default one from DataBindingUtil and pass
 * it to the overloads that take one. Those overloads hand R.layout.fragment3cp to the data binding
 * runtime, which builds the concrete subclass.
 */
package com.telrorix.two.onetq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrorix.two.onetq.R;

public abstract class Fragment3cpBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The subclass passes both views already cast. The fields are final, so they keep pointing at
     * the same views for the whole life of the binding.
     */
    protected Fragment3cpBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static Fragment3cpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent is used only to resolve the root's
        // layout params. With attachToRoot true, the root is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment3cpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Fragment3cpBinding>inflate(inflater, R.layout.fragment3cp, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Fragment3cpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment3cpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach. The root view is returned detached, and
        // layout params that depend on a parent are not resolved.
        return DataBindingUtil.<Fragment3cpBinding>inflate(inflater, R.layout.fragment3cp, null, false, bindingComponent);
    }

    public static Fragment3cpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment3cpBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for the fragment3cp layout id on this view and casts the result to
        // this type.
        return (Fragment3cpBinding)bind(bindingComponent, view, R.layout.fragment3cp);
    }
}
