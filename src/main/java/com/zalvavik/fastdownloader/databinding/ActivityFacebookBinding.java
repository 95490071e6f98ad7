/*
 * Abstract data binding for the activity_facebook layout, exposing its thirteen views as final
 * fields that a concrete subclass fills through the protected constructor. Each static inflate and
 * bind method ends in ViewDataBinding with either the default binding component or a given one.
 * Callers hold this type, and the library supplies the concrete class that matches the layout.
 */
package com.zalvavik.fastdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvavik.fastdownloader.R;

public abstract class ActivityFacebookBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final ImageView clearAll;

  @NonNull
  public final TextView downloadedLabel;

  @NonNull
  public final EditText etText;

  @NonNull
  public final RecyclerView facebookDownRv;

  @NonNull
  public final FrameLayout linkContainer;

  @NonNull
  public final Button loginBtn1;

  @NonNull
  public final LinearLayout nothingView;

  @NonNull
  public final FloatingActionButton refresh;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final ImageView tvPaste;

  /**
   * The subclasses shown pass 0 as the local field count, since the layout has no observed
   * variables; the remaining arguments become the public view fields in the same order.
   */
  protected ActivityFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView back, RelativeLayout bar, ImageView clearAll,
      TextView downloadedLabel, EditText etText, RecyclerView facebookDownRv,
      FrameLayout linkContainer, Button loginBtn1, LinearLayout nothingView,
      FloatingActionButton refresh, TextView tvNoResult, ImageView tvPaste) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.back = back;
    this.bar = bar;
    this.clearAll = clearAll;
    this.downloadedLabel = downloadedLabel;
    this.etText = etText;
    this.facebookDownRv = facebookDownRv;
    this.linkContainer = linkContainer;
    this.loginBtn1 = loginBtn1;
    this.nothingView = nothingView;
    this.refresh = refresh;
    this.tvNoResult = tvNoResult;
    this.tvPaste = tvPaste;
  }

  @NonNull
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_facebook under root and attaches the result only when attachToRoot is
    // true; root still supplies layout parameters when it is not attached.
    return ViewDataBinding.<ActivityFacebookBinding>inflateInternal(inflater, R.layout.activity_facebook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached anywhere.
    return ViewDataBinding.<ActivityFacebookBinding>inflateInternal(inflater, R.layout.activity_facebook, null, false, component);
  }

  public static ActivityFacebookBinding bind(@NonNull View view) {
    // For a view already inflated from activity_facebook, for example one placed by an adapter or
    // a fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacebookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_facebook.
    return (ActivityFacebookBinding)bind(component, view, R.layout.activity_facebook);
  }
}
