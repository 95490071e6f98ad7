/*
 * Declares the typed views of the recent file row layout for the data binding library. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.recent_file_view. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.zalvavik.fastdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvavik.fastdownloader.R;

/**
 * Abstract, so the object returned by inflate or bind is an instance that the data binding library
 * creates for this layout. It sets the view fields through the protected constructor.
 */
public abstract class RecentFileViewBinding extends ViewDataBinding {
@NonNull
public final ImageView fileProviderImage;

@NonNull
public final ImageView ivPlay;

@NonNull
public final ImageView pc;

@NonNull
public final RelativeLayout rlMain;

@NonNull
public final TextView tvFileName;

/**
 * The binding component, root and local field count go to ViewDataBinding. The five views are
 * stored exactly as passed.
 */
protected RecentFileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
    @NonNull ImageView fileProviderImage, @NonNull ImageView ivPlay, @NonNull ImageView pc,
    @NonNull RelativeLayout rlMain, @NonNull TextView tvFileName) {
  super(_bindingComponent, _root, _localFieldCount);
  this.fileProviderImage = fileProviderImage;
  this.ivPlay = ivPlay;
  this.pc = pc;
  this.rlMain = rlMain;
  this.tvFileName = tvFileName;
}

@NonNull
public static RecentFileViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
}

@Deprecated
@NonNull
public static RecentFileViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
  // Unlike the view-binding classes, attaching is left to inflateInternal, which receives parent
  // and attachToParent as given.
  return ViewDataBinding.<RecentFileViewBinding>inflateInternal(inflater, R.layout.recent_file_view, parent, attachToParent, component);
}

@NonNull
public static RecentFileViewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@Deprecated
@NonNull
public static RecentFileViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
  // Inflates with no parent and without attaching, so the caller must place the root in a
  // hierarchy.
  return ViewDataBinding.<RecentFileViewBinding>inflateInternal(inflater, R.layout.recent_file_view, null, false, component);
}

@NonNull
public static RecentFileViewBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
}

@Deprecated
@NonNull
public static RecentFileViewBinding bind(@NonNull View view, @Nullable Object component) {
  // ViewDataBinding's static bind returns a ViewDataBinding for the given layout id, which is why
  // the result is cast to this type.
  return (RecentFileViewBinding)bind(component, view, R.layout.recent_file_view);
}
}
