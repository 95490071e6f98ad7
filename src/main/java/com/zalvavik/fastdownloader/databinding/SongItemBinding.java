/*
 * Gives typed access to the views of one song list row whose root is a CardView. inflate builds
 * the layout and hands its root to bind. bind finds seven required children by ID in order, stops
 * at the first one that is absent, and reports its resource name in a NullPointerException. Only a
 * complete set reaches the private constructor. The instance just keeps the references, so callers
 * set text and images on the fields directly.
 */
package com.zalvavik.fastdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvavik.fastdownloader.R;

public final class SongItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView songAlbumArtIcon;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songDuration;

  /**
   * Found by ID and typed as a RelativeLayout, so it is a view separate from the CardView returned
   * by getRoot.
   */
  @NonNull
  public final RelativeLayout songItem;

  @NonNull
  public final ImageView songMenu;

  @NonNull
  public final TextView songName;

  /**
   * Private, so instances come only from bind after every view was checked for null.
   */
  private SongItemBinding(@NonNull CardView rootView, @NonNull LinearLayout detailsLayout,
      @NonNull ImageView songAlbumArtIcon, @NonNull TextView songArtist,
      @NonNull TextView songDuration, @NonNull RelativeLayout songItem,
      @NonNull ImageView songMenu, @NonNull TextView songName) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.songAlbumArtIcon = songAlbumArtIcon;
    this.songArtist = songArtist;
    this.songDuration = songDuration;
    this.songItem = songItem;
    this.songMenu = songMenu;
    this.songName = songName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from the parent. The row is attached only by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves id on the view that was not found. For
      // example, a layout lacking song_duration yields a message naming song_duration, even though
      // detailsLayout, the icon and the artist were found.
      id = R.id.details_layout;
      LinearLayout detailsLayout = rootView.findViewById(R.id.details_layout);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.song_album_art_icon;
      ImageView songAlbumArtIcon = rootView.findViewById(R.id.song_album_art_icon);
      if (songAlbumArtIcon == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = rootView.findViewById(R.id.song_artist);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_duration;
      TextView songDuration = rootView.findViewById(R.id.song_duration);
      if (songDuration == null) {
        break missingId;
      }

      id = R.id.song_item;
      RelativeLayout songItem = rootView.findViewById(R.id.song_item);
      if (songItem == null) {
        break missingId;
      }

      id = R.id.song_menu;
      ImageView songMenu = rootView.findViewById(R.id.song_menu);
      if (songMenu == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = rootView.findViewById(R.id.song_name);
      if (songName == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if bind is given a root of another type,
      // even after all seven children were found.
      return new SongItemBinding((CardView) rootView, detailsLayout, songAlbumArtIcon, songArtist,
          songDuration, songItem, songMenu, songName);
    }
    // Turns the failing numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
