/*
 * Gives typed access to the views of one trending-video row: a CheckBox, a plain View, a
 * PlayerWebView from the Dailymotion player SDK, three ImageViews and three TextViews. inflate
 * builds the layout and passes the root to bind. bind looks up the nine required children by ID in
 * a fixed order, quits at the first missing one, and throws a NullPointerException naming it. Only
 * when all nine are present does bind cast the root to RelativeLayout and construct the instance,
 * which stores the references and nothing else.
 */
package com.zalvavik.fastdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.zalvavik.fastdownloader.R;

public final class TrendingVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkVideoSelected;

  /**
   * Typed as the player SDK's PlayerWebView, so the layout element with this ID must be that class
   * or a subclass. An element of another type makes the lookup's implicit cast throw
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final PlayerWebView dmPlayerWebView;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView likes;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView thumbnailView;

  /**
   * Declared as a plain View, so any widget type satisfies this lookup.
   */
  @NonNull
  public final View vCheckBackColor;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final TextView views;

  private TrendingVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chkVideoSelected, @NonNull PlayerWebView dmPlayerWebView,
      @NonNull ImageView download, @NonNull TextView likes, @NonNull ImageView play,
      @NonNull ImageView thumbnailView, @NonNull View vCheckBackColor, @NonNull TextView vTitle,
      @NonNull TextView views) {
    this.rootView = rootView;
    this.chkVideoSelected = chkVideoSelected;
    this.dmPlayerWebView = dmPlayerWebView;
    this.download = download;
    this.likes = likes;
    this.play = play;
    this.thumbnailView = thumbnailView;
    this.vCheckBackColor = vCheckBackColor;
    this.vTitle = vTitle;
    this.views = views;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendingVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trending_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it holds the ID whose lookup returned
      // null. For example, if only likes is missing, the first three lookups succeed, id is
      // R.id.likes, and the message names likes.
      id = R.id.chkVideoSelected;
      CheckBox chkVideoSelected = rootView.findViewById(R.id.chkVideoSelected);
      if (chkVideoSelected == null) {
        break missingId;
      }

      id = R.id.dm_player_web_view;
      PlayerWebView dmPlayerWebView = rootView.findViewById(R.id.dm_player_web_view);
      if (dmPlayerWebView == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = rootView.findViewById(R.id.download);
      if (download == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = rootView.findViewById(R.id.likes);
      if (likes == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(R.id.play);
      if (play == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      ImageView thumbnailView = rootView.findViewById(R.id.thumbnailView);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.vCheckBackColor;
      View vCheckBackColor = rootView.findViewById(R.id.vCheckBackColor);
      if (vCheckBackColor == null) {
        break missingId;
      }

      id = R.id.v_title;
      TextView vTitle = rootView.findViewById(R.id.v_title);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = rootView.findViewById(R.id.views);
      if (views == null) {
        break missingId;
      }

      // The root cast is checked only after all nine children were found, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view exception.
      return new TrendingVideoItemBinding((RelativeLayout) rootView, chkVideoSelected,
          dmPlayerWebView, download, likes, play, thumbnailView, vCheckBackColor, vTitle, views);
    }
    // getResourceName converts the failing ID to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
