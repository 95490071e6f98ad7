/*
 * Gives typed access to the views of one video row whose root is a LinearLayout: two TextViews, an
 * ImageView and a CardView. inflate builds the layout and passes its root to bind. bind looks up
 * the four required children by ID in order and throws a NullPointerException naming the first one
 * absent; otherwise the private constructor stores the references.
 */
package com.zalvavik.fastdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvavik.fastdownloader.R;

public final class VideoRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final CardView videoImgCard;

  @NonNull
  public final TextView videoName;

  /**
   * Private, so instances come only through bind, after every view was checked for null.
   */
  private VideoRowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView videoDuration,
      @NonNull ImageView videoImg, @NonNull CardView videoImgCard, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.videoDuration = videoDuration;
    this.videoImg = videoImg;
    this.videoImgCard = videoImgCard;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, but attachment is done only by the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup is preceded by setting id. For example, if video_img_card is missing, the
      // break leaves id at R.id.video_img_card and the message names that view.
      id = R.id.video_duration;
      TextView videoDuration = rootView.findViewById(R.id.video_duration);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = rootView.findViewById(R.id.video_img);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_img_card;
      CardView videoImgCard = rootView.findViewById(R.id.video_img_card);
      if (videoImgCard == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = rootView.findViewById(R.id.video_name);
      if (videoName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new VideoRowItemBinding((LinearLayout) rootView, videoDuration, videoImg, videoImgCard,
          videoName);
    }
    // Resolves the failing numeric ID to its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
