/*
 * Binds the native ad layout to typed fields for its ad choices container, body text,
 * call-to-action button, icon and media views, social context, sponsored label and title. inflate
 * builds the layout and forwards the root to bind. bind looks up each required id under the root
 * in order, and the first missing one ends the search with a NullPointerException that names it.
 * adUnit is the root itself rather than a looked-up child, so it and getRoot() return the same
 * LinearLayout.
 */
package com.zalvavik.fastdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.zalvavik.fastdownloader.R;

public final class NativeAdLayout1Binding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout adChoicesContainer;

@NonNull
public final LinearLayout adUnit;

@NonNull
public final TextView nativeAdBody;

@NonNull
public final Button nativeAdCallToAction;

/**
 * Both icon and media are com.facebook.ads MediaView, so the views with these ids must be of that
 * type or the assignment in bind fails.
 */
@NonNull
public final MediaView nativeAdIcon;

@NonNull
public final MediaView nativeAdMedia;

@NonNull
public final TextView nativeAdSocialContext;

@NonNull
public final TextView nativeAdSponsoredLabel;

@NonNull
public final TextView nativeAdTitle;

/**
 * Private, so instances come only from bind after every child has been found.
 */
private NativeAdLayout1Binding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout adChoicesContainer, @NonNull LinearLayout adUnit,
    @NonNull TextView nativeAdBody, @NonNull Button nativeAdCallToAction,
    @NonNull MediaView nativeAdIcon, @NonNull MediaView nativeAdMedia,
    @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
    @NonNull TextView nativeAdTitle) {
  this.rootView = rootView;
  this.adChoicesContainer = adChoicesContainer;
  this.adUnit = adUnit;
  this.nativeAdBody = nativeAdBody;
  this.nativeAdCallToAction = nativeAdCallToAction;
  this.nativeAdIcon = nativeAdIcon;
  this.nativeAdMedia = nativeAdMedia;
  this.nativeAdSocialContext = nativeAdSocialContext;
  this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
  this.nativeAdTitle = nativeAdTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static NativeAdLayout1Binding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static NativeAdLayout1Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent is used only to build layout params. Passing false keeps the return value as the
  // inflated root, which bind needs, rather than parent.
  View root = inflater.inflate(R.layout.native_ad_layout_1, parent, false);
  // parent is dereferenced here when attaching, so it must be non-null whenever attachToParent is
  // true.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static NativeAdLayout1Binding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // A break jumps to the throw with id still set to the failed lookup. For example, a layout
  // without native_ad_icon is reported under that name.
  missingId: {
    id = R.id.ad_choices_container;
    LinearLayout adChoicesContainer = rootView.findViewById(id);
    if (adChoicesContainer == null) {
      break missingId;
    }

    // The root serves as adUnit. This cast throws ClassCastException if rootView is not a
    // LinearLayout, and it runs before the remaining lookups.
    LinearLayout adUnit = (LinearLayout) rootView;

    id = R.id.native_ad_body;
    TextView nativeAdBody = rootView.findViewById(id);
    if (nativeAdBody == null) {
      break missingId;
    }

    id = R.id.native_ad_call_to_action;
    Button nativeAdCallToAction = rootView.findViewById(id);
    if (nativeAdCallToAction == null) {
      break missingId;
    }

    id = R.id.native_ad_icon;
    MediaView nativeAdIcon = rootView.findViewById(id);
    if (nativeAdIcon == null) {
      break missingId;
    }

    id = R.id.native_ad_media;
    MediaView nativeAdMedia = rootView.findViewById(id);
    if (nativeAdMedia == null) {
      break missingId;
    }

    id = R.id.native_ad_social_context;
    TextView nativeAdSocialContext = rootView.findViewById(id);
    if (nativeAdSocialContext == null) {
      break missingId;
    }

    id = R.id.native_ad_sponsored_label;
    TextView nativeAdSponsoredLabel = rootView.findViewById(id);
    if (nativeAdSponsoredLabel == null) {
      break missingId;
    }

    id = R.id.native_ad_title;
    TextView nativeAdTitle = rootView.findViewById(id);
    if (nativeAdTitle == null) {
      break missingId;
    }

    // Reached only when all of the lookups succeeded.
    return new NativeAdLayout1Binding((LinearLayout) rootView, adChoicesContainer, adUnit,
        nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia, nativeAdSocialContext,
        nativeAdSponsoredLabel, nativeAdTitle);
  }
  // Converts the failing numeric id into its resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
