/*
 * Gives typed access to the RecyclerView, SwipeRefreshLayout and title TextView of the
 * fragment_category_detail layout. The inflate overloads create the view tree from a
 * LayoutInflater, and the bind overloads attach to a tree already inflated from that layout. The
 * overloads without a component fetch DataBindingUtil's default and delegate to the overloads that
 * take a component. The concrete subclass provides the three views, already cast, through the
 * protected constructor.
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
import android.widget.TextView;

import com.telrorix.two.onetq.R;

public abstract class FragmentCategoryDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvCategoryTitle;

    /**
     * Parameter order is recyclerView, swipeRefreshLayout, tvCategoryTitle. The subclass must cast
     * its slots in this order.
     */
    protected FragmentCategoryDetailBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvCategoryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // A non-null root provides layout params. If attachToRoot is true, the inflated view is
        // also added to root.
        return DataBindingUtil.<FragmentCategoryDetailBinding>inflate(inflater, R.layout.fragment_category_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attach false, so the returned root is detached.
        return DataBindingUtil.<FragmentCategoryDetailBinding>inflate(inflater, R.layout.fragment_category_detail, null, false, bindingComponent);
    }

    public static FragmentCategoryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryDetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Finds the binding for the fragment_category_detail layout id on this view and casts it.
        return (FragmentCategoryDetailBinding)bind(bindingComponent, view, R.layout.fragment_category_detail);
    }
}
