/*
 * Holds typed references to thirteen views of the act_slidingupweb layout: a ZRadioGroup, a scroll
 * wrapper and scroll view from the observablescrollview library, a toolbar, and several header
 * views. The static inflate overloads all reach DataBindingUtil.inflate with that layout id. The
 * bind overloads reach ViewDataBinding.bind. Each returns the concrete subclass that supplies the
 * views. Variants without a component use DataBindingUtil's default component.
 */
package com.telrorix.two.onetq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.common.view.zradiogroup.ZRadioGroup;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

public abstract class ActSlidingupwebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout header;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * headerFlexibleSpace.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final View headerFlexibleSpace;

  @NonNull
  public final LinearLayout headerOverlay;

  @NonNull
  public final LinearLayout image;

  @NonNull
  public final ObservableScrollView scroll;

  @NonNull
  public final TouchInterceptionFrameLayout scrollWrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ZRadioGroup zRadiogroup;

  /**
   * The layout's root view is not among these fields and reaches the base class only as _root;
   * each field is final and assigned once here.
   */
  protected ActSlidingupwebBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, FrameLayout header, View headerBackground,
      LinearLayout headerBar, View headerFlexibleSpace, LinearLayout headerOverlay,
      LinearLayout image, ObservableScrollView scroll,
      TouchInterceptionFrameLayout scrollWrapper, TextView title, Toolbar toolbar,
      TextView toolbarTitle, ZRadioGroup zRadiogroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.headerBackground = headerBackground;
    this.headerBar = headerBar;
    this.headerFlexibleSpace = headerFlexibleSpace;
    this.headerOverlay = headerOverlay;
    this.image = image;
    this.scroll = scroll;
    this.scrollWrapper = scrollWrapper;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.zRadiogroup = zRadiogroup;
  }

  @NonNull
  public static ActSlidingupwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated view is added to
    // root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActSlidingupwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // All inflate paths end here or in the two-argument variant below, and the two differ only in
    // whether a parent is passed.
    return (ActSlidingupwebBinding)DataBindingUtil.<ActSlidingupwebBinding>inflate(inflater, R.layout.act_slidingupweb, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActSlidingupwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActSlidingupwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must attach the returned root view itself.
    return (ActSlidingupwebBinding)DataBindingUtil.<ActSlidingupwebBinding>inflate(inflater, R.layout.act_slidingupweb, null, false, bindingComponent);
  }

  public static ActSlidingupwebBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActSlidingupwebBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the view against act_slidingupweb, so the view passed in should come from that
    // layout.
    return (ActSlidingupwebBinding)bind(bindingComponent, view, R.layout.act_slidingupweb);
  }
}
