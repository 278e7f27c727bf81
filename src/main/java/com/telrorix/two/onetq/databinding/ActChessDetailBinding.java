/*
 * Holds typed references to the views of the act_chess_detail layout and offers static ways to
 * inflate that layout or attach to a view that is already inflated. Every inflate overload ends in
 * DataBindingUtil.inflate with the same layout id. Every bind overload ends in
 * ViewDataBinding.bind. Both return the concrete subclass that fills these fields. Overloads
 * without a DataBindingComponent pass the default component.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrorix.two.onetq.R;

public abstract class ActChessDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView nodataIv;

  @NonNull
  public final LinearLayout nodataLl;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webview1;

  /**
   * The fields are final and set only here, so each view reference stays fixed for the binding's
   * life; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActChessDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView authorTv, TextView contentTv, ImageView nodataIv,
      LinearLayout nodataLl, SwipeRefreshLayout swipeRefreshLayout, ImageView thumbIv,
      TextView timeTv, TextView titleTv, WebView webview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTv = authorTv;
    this.contentTv = contentTv;
    this.nodataIv = nodataIv;
    this.nodataLl = nodataLl;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thumbIv = thumbIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.webview1 = webview1;
  }

  @NonNull
  public static ActChessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActChessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActChessDetailBinding)DataBindingUtil.<ActChessDetailBinding>inflate(inflater, R.layout.act_chess_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActChessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActChessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and the
    // caller must add it.
    return (ActChessDetailBinding)DataBindingUtil.<ActChessDetailBinding>inflate(inflater, R.layout.act_chess_detail, null, false, bindingComponent);
  }

  public static ActChessDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActChessDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the view against the act_chess_detail layout id, so the view passed in should come
    // from that layout.
    return (ActChessDetailBinding)bind(bindingComponent, view, R.layout.act_chess_detail);
  }
}
