/*
 * Gives typed access to four named views of the fragment_base layout: a TitleBar, a FrameLayout
 * container, a LinearLayout and a ProgressBar. The inflate overloads build the layout from a
 * LayoutInflater. The bind overloads wrap a view already inflated from fragment_base. The
 * overloads without a component use DataBindingUtil's default and delegate to the ones that take a
 * component. The subclass passes in the four views, already cast.
 */
package com.telrorix.two.onetq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.common.view.TitleBar;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout baseFragContainer;

    @NonNull
    public final LinearLayout llBaseNodata;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TitleBar titlebar;

    /**
     * The order of the views is baseFragContainer, llBaseNodata, progressBar, titlebar. The
     * subclass's casts must follow this order, not the slot numbers in its id table.
     */
    protected FragmentBaseBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, FrameLayout baseFragContainer, LinearLayout llBaseNodata,
            ProgressBar progressBar, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseFragContainer = baseFragContainer;
        this.llBaseNodata = llBaseNodata;
        this.progressBar = progressBar;
        this.titlebar = titlebar;
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards the parent and attach choice unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root. Otherwise root only
        // supplies layout params.
        return DataBindingUtil.<FragmentBaseBinding>inflate(inflater, R.layout.fragment_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent to resolve layout params against.
        return DataBindingUtil.<FragmentBaseBinding>inflate(inflater, R.layout.fragment_base, null, false, bindingComponent);
    }

    public static FragmentBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBaseBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Fetches the binding for the fragment_base layout id on this view and casts it.
        return (FragmentBaseBinding)bind(bindingComponent, view, R.layout.fragment_base);
    }
}
