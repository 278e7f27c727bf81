/*
 * Exposes typed references to thirteen views of the fragment4 layout: seven ItemBar rows, a
 * circular head image, a name text, two LinearLayouts, a SwipeRefreshLayout and a wave header.
 * Static inflate and bind overloads turn a LayoutInflater or an existing view into this binding.
 * The overloads without a component fetch the default from DataBindingUtil and delegate to the
 * ones that take a component, which pass R.layout.fragment4 to the runtime. The concrete subclass
 * supplies every view, already cast, through the protected constructor.
 */
package com.telrorix.two.onetq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.common.view.BaseTextView;
import com.telrorix.two.onetq.common.view.ItemBar;
import com.scwang.wave.MultiWaveHeader;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class Fragment4Binding extends ViewDataBinding {
    @NonNull
    public final ItemBar ibAboutUs;

    @NonNull
    public final ItemBar ibHelp;

    @NonNull
    public final ItemBar ibMeInfo;

    @NonNull
    public final ItemBar ibMyCollection;

    @NonNull
    public final ItemBar ibSettings;

    @NonNull
    public final ItemBar ibcheckupdate;

    @NonNull
    public final ItemBar ibcustomer;

    @NonNull
    public final CircleImageView ivHeadImg;

    @NonNull
    public final LinearLayout llMe;

    @NonNull
    public final LinearLayout loginFrame;

    /**
     * The subclass fills this from slot 0, the root of fragment4. It is therefore the same view as
     * the binding's root.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final BaseTextView tvName;

    @NonNull
    public final MultiWaveHeader waveHeader;

    /**
     * The view parameters are sorted by field name, which is a different order from the slot
     * numbers in the subclass's id table. Each cast there must line up with its parameter position
     * here, not with its slot number. For example, ibAboutUs comes first here but is slot 10.
     */
    protected Fragment4Binding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, ItemBar ibAboutUs, ItemBar ibHelp, ItemBar ibMeInfo,
            ItemBar ibMyCollection, ItemBar ibSettings, ItemBar ibcheckupdate, ItemBar ibcustomer,
            CircleImageView ivHeadImg, LinearLayout llMe, LinearLayout loginFrame,
            SwipeRefreshLayout swipeLayout, BaseTextView tvName, MultiWaveHeader waveHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibAboutUs = ibAboutUs;
        this.ibHelp = ibHelp;
        this.ibMeInfo = ibMeInfo;
        this.ibMyCollection = ibMyCollection;
        this.ibSettings = ibSettings;
        this.ibcheckupdate = ibcheckupdate;
        this.ibcustomer = ibcustomer;
        this.ivHeadImg = ivHeadImg;
        this.llMe = llMe;
        this.loginFrame = loginFrame;
        this.swipeLayout = swipeLayout;
        this.tvName = tvName;
        this.waveHeader = waveHeader;
    }

    @NonNull
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and keeps the caller's choice of parent and attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies layout params for the inflated root. When attachToRoot is true,
        // the inflated root is also added to it.
        return DataBindingUtil.<Fragment4Binding>inflate(inflater, R.layout.fragment4, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attach false: the view is returned detached.
        return DataBindingUtil.<Fragment4Binding>inflate(inflater, R.layout.fragment4, null, false, bindingComponent);
    }

    public static Fragment4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment4Binding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for the fragment4 layout id on the given view and casts it to this
        // type.
        return (Fragment4Binding)bind(bindingComponent, view, R.layout.fragment4);
    }
}
