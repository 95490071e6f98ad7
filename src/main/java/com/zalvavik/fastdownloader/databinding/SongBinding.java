/*
 * Holds typed references to the views of the song layout, so callers reach them as fields instead
 * of looking them up. Either inflate overload creates the layout and passes the root to bind. bind
 * looks up each required child by ID in a fixed order and builds the instance only when all are
 * found. The first missing ID is turned into its resource name and reported in a
 * NullPointerException. The root is cast to RelativeLayout and stored twice, as rootView and as
 * activityMain.
 */
package com.zalvavik.fastdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavik.fastdownloader.R;

public final class SongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final LinearLayout nothingLayout;

  @NonNull
  public final TextView nothingMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativemain;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalSongs;

  @NonNull
  public final CardView totalSongsCardView;

  @NonNull
  public final EditText urlText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SongBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityMain,
      @NonNull LinearLayout bannerContainer, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout fragmentContainer, @NonNull LinearLayout nothingLayout,
      @NonNull TextView nothingMsg, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativemain, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull Toolbar toolbar, @NonNull TextView totalSongs,
      @NonNull CardView totalSongsCardView, @NonNull EditText urlText) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bannerContainer = bannerContainer;
    this.coordinator = coordinator;
    this.fragmentContainer = fragmentContainer;
    this.nothingLayout = nothingLayout;
    this.nothingMsg = nothingMsg;
    this.recyclerView = recyclerView;
    this.relativemain = relativemain;
    this.text1 = text1;
    this.text2 = text2;
    this.toolbar = toolbar;
    this.totalSongs = totalSongs;
    this.totalSongsCardView = totalSongsCardView;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it, while attachment is left to the explicit addView below. When attachToParent is
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the result, so an inflate call also throws if the layout lacks a required
    // view.
    return bind(root);
  }

  @NonNull
  public static SongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id names
    // exactly that view. For example, if coordinator is missing, id is R.id.coordinator, and the
    // banner lookup that already succeeded is not reported.
    missingId: {
      // This cast throws ClassCastException, not the missing-view error, if the passed root is not
      // a RelativeLayout.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.banner_container;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth.
      LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nothing_layout;
      LinearLayout nothingLayout = rootView.findViewById(R.id.nothing_layout);
      if (nothingLayout == null) {
        break missingId;
      }

      id = R.id.nothing_msg;
      TextView nothingMsg = rootView.findViewById(R.id.nothing_msg);
      if (nothingMsg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativemain;
      RelativeLayout relativemain = rootView.findViewById(R.id.relativemain);
      if (relativemain == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_songs;
      TextView totalSongs = rootView.findViewById(R.id.total_songs);
      if (totalSongs == null) {
        break missingId;
      }

      id = R.id.total_songs_card_view;
      CardView totalSongsCardView = rootView.findViewById(R.id.total_songs_card_view);
      if (totalSongsCardView == null) {
        break missingId;
      }

      id = R.id.url_text;
      EditText urlText = rootView.findViewById(R.id.url_text);
      if (urlText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new SongBinding((RelativeLayout) rootView, activityMain, bannerContainer, coordinator,
          fragmentContainer, nothingLayout, nothingMsg, recyclerView, relativemain, text1, text2,
          toolbar, totalSongs, totalSongsCardView, urlText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It can
    // itself throw Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
