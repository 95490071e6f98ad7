/*
 * Binds the notification layout to typed fields for its album art, previous, play/pause and next
 * icons, song name, artist name and the two containers. inflate builds the layout and hands its
 * root to bind. bind finds each required child by id in order, and the first one that is missing
 * raises a NullPointerException naming that id. rootLayout is not a lookup: it is the root cast to
 * RelativeLayout, so it is the same view that getRoot() returns.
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
import androidx.viewbinding.ViewBinding;

import com.zalvavik.fastdownloader.R;

public final class NotificationCLayoutBinding implements ViewBinding {
/**
 * Returned by getRoot. bind casts it to RelativeLayout, so the layout's top element must be a
 * RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final LinearLayout controlLayout;

@NonNull
public final ImageView notificationAlbumArt;

@NonNull
public final ImageView notificationNextIcon;

@NonNull
public final ImageView notificationPlayPauseIcon;

@NonNull
public final ImageView notificationPreviousIcon;

@NonNull
public final TextView notificationSongArtistName;

@NonNull
public final LinearLayout notificationSongHeader;

@NonNull
public final TextView notificationSongName;

/**
 * Holds the root view itself, identical to rootView, and is not found by id.
 */
@NonNull
public final RelativeLayout rootLayout;

/**
 * Private, so instances come only from bind, which has already found every child.
 */
private NotificationCLayoutBinding(@NonNull RelativeLayout rootView,
    @NonNull LinearLayout controlLayout, @NonNull ImageView notificationAlbumArt,
    @NonNull ImageView notificationNextIcon, @NonNull ImageView notificationPlayPauseIcon,
    @NonNull ImageView notificationPreviousIcon, @NonNull TextView notificationSongArtistName,
    @NonNull LinearLayout notificationSongHeader, @NonNull TextView notificationSongName,
    @NonNull RelativeLayout rootLayout) {
  this.rootView = rootView;
  this.controlLayout = controlLayout;
  this.notificationAlbumArt = notificationAlbumArt;
  this.notificationNextIcon = notificationNextIcon;
  this.notificationPlayPauseIcon = notificationPlayPauseIcon;
  this.notificationPreviousIcon = notificationPreviousIcon;
  this.notificationSongArtistName = notificationSongArtistName;
  this.notificationSongHeader = notificationSongHeader;
  this.notificationSongName = notificationSongName;
  this.rootLayout = rootLayout;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static NotificationCLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static NotificationCLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates with attachToRoot false so the call returns the layout root that bind expects. parent
  // only supplies layout params.
  View root = inflater.inflate(R.layout.notification_c_layout, parent, false);
  // parent is dereferenced when attaching, so attachToParent true needs a non-null parent.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static NotificationCLayoutBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // Each break leaves id at the lookup that failed and skips straight to the throw. For example,
  // if notification_song_name is missing, the message names that id and the constructor is never
  // called.
  missingId: {
    id = R.id.control_layout;
    LinearLayout controlLayout = rootView.findViewById(id);
    if (controlLayout == null) {
      break missingId;
    }

    id = R.id.notification_album_art;
    ImageView notificationAlbumArt = rootView.findViewById(id);
    if (notificationAlbumArt == null) {
      break missingId;
    }

    id = R.id.notification_next_icon;
    ImageView notificationNextIcon = rootView.findViewById(id);
    if (notificationNextIcon == null) {
      break missingId;
    }

    id = R.id.notification_play_pause_icon;
    ImageView notificationPlayPauseIcon = rootView.findViewById(id);
    if (notificationPlayPauseIcon == null) {
      break missingId;
    }

    id = R.id.notification_previous_icon;
    ImageView notificationPreviousIcon = rootView.findViewById(id);
    if (notificationPreviousIcon == null) {
      break missingId;
    }

    id = R.id.notification_song_artist_name;
    TextView notificationSongArtistName = rootView.findViewById(id);
    if (notificationSongArtistName == null) {
      break missingId;
    }

    id = R.id.notification_song_header;
    LinearLayout notificationSongHeader = rootView.findViewById(id);
    if (notificationSongHeader == null) {
      break missingId;
    }

    id = R.id.notification_song_name;
    TextView notificationSongName = rootView.findViewById(id);
    if (notificationSongName == null) {
      break missingId;
    }

    // Here the cast comes after all of the lookups. A missing child is therefore reported before a
    // root of the wrong type would cause a ClassCastException.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    // Reached only when every child lookup above succeeded.
    return new NotificationCLayoutBinding((RelativeLayout) rootView, controlLayout,
        notificationAlbumArt, notificationNextIcon, notificationPlayPauseIcon,
        notificationPreviousIcon, notificationSongArtistName, notificationSongHeader,
        notificationSongName, rootLayout);
  }
  // getResourceName converts the numeric id into its resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
