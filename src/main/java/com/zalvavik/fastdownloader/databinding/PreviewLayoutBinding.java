/*
 * Binds the preview layout to typed fields for its image card, preview image, play button and four
 * floating action buttons. inflate builds the layout and passes its root to bind. bind looks up
 * each id in order and builds the object only once all are found. The first missing id raises a
 * NullPointerException that names it.
 */
package com.zalvavik.fastdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvavik.fastdownloader.R;

public final class PreviewLayoutBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final FloatingActionButton delete;

@NonNull
public final FloatingActionButton dismiss;

@NonNull
public final CardView imageCard;

@NonNull
public final ImageView playBtn;

@NonNull
public final ImageView previewImage;

@NonNull
public final FloatingActionButton share;

@NonNull
public final FloatingActionButton shareViaWhats;

/**
 * Private, so instances come only from bind with every view already found.
 */
private PreviewLayoutBinding(@NonNull RelativeLayout rootView,
    @NonNull FloatingActionButton delete, @NonNull FloatingActionButton dismiss,
    @NonNull CardView imageCard, @NonNull ImageView playBtn, @NonNull ImageView previewImage,
    @NonNull FloatingActionButton share, @NonNull FloatingActionButton shareViaWhats) {
  this.rootView = rootView;
  this.delete = delete;
  this.dismiss = dismiss;
  this.imageCard = imageCard;
  this.playBtn = playBtn;
  this.previewImage = previewImage;
  this.share = share;
  this.shareViaWhats = shareViaWhats;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // With attachToRoot false, the inflater returns the layout root instead of parent, which keeps
  // the argument passed to bind correct.
  View root = inflater.inflate(R.layout.preview_layout, parent, false);
  // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PreviewLayoutBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // A failed lookup breaks out with id still set, so the throw below can name it. For example, a
  // missing share_via_whats is reported under that id.
  missingId: {
    id = R.id.delete;
    FloatingActionButton delete = rootView.findViewById(id);
    if (delete == null) {
      break missingId;
    }

    id = R.id.dismiss;
    FloatingActionButton dismiss = rootView.findViewById(id);
    if (dismiss == null) {
      break missingId;
    }

    id = R.id.image_card;
    CardView imageCard = rootView.findViewById(id);
    if (imageCard == null) {
      break missingId;
    }

    id = R.id.play_btn;
    ImageView playBtn = rootView.findViewById(id);
    if (playBtn == null) {
      break missingId;
    }

    id = R.id.preview_image;
    ImageView previewImage = rootView.findViewById(id);
    if (previewImage == null) {
      break missingId;
    }

    id = R.id.share;
    FloatingActionButton share = rootView.findViewById(id);
    if (share == null) {
      break missingId;
    }

    id = R.id.share_via_whats;
    FloatingActionButton shareViaWhats = rootView.findViewById(id);
    if (shareViaWhats == null) {
      break missingId;
    }

    // This cast needs the root to be a RelativeLayout. It runs only after all of the lookups
    // succeed.
    return new PreviewLayoutBinding((RelativeLayout) rootView, delete, dismiss, imageCard, playBtn,
        previewImage, share, shareViaWhats);
  }
  // getResourceName turns the failing id into its resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
