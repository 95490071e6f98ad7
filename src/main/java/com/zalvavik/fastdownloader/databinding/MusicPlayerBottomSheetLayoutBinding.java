/*
 * Binds the music player bottom sheet layout to typed fields, so callers can reach its player
 * controls, song details, peek row and ad view without doing their own lookups. A caller either
 * calls inflate, which builds the layout and passes the new root to bind, or passes an already
 * inflated root straight to bind. bind looks up each required id under the root in a fixed order
 * and calls the private constructor only once all of them are found. The first id it cannot find
 * ends the sequence with a NullPointerException that names that id. The finished object stores
 * references to views in the hierarchy returned by getRoot.
 */
package com.zalvavik.fastdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.zalvavik.fastdownloader.R;

public final class MusicPlayerBottomSheetLayoutBinding implements ViewBinding {
/**
 * Root of the inflated layout, returned by getRoot. bind casts the root to RelativeLayout, so the
 * layout's top element must be a RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final AdView adView;

@NonNull
public final ImageView bottomPeekUpArrow;

/**
 * bind never looks this up by id. It assigns the root itself here, so this field and getRoot()
 * refer to the same RelativeLayout.
 */
@NonNull
public final RelativeLayout bottomSheet;

@NonNull
public final ImageView bottomSheetAlbumArt;

@NonNull
public final LinearLayout bottomSheetDetails;

@NonNull
public final ImageView bottomSheetFavorite;

@NonNull
public final RelativeLayout bottomSheetLayout;

@NonNull
public final ImageView bottomSheetNext;

@NonNull
public final RelativeLayout bottomSheetPeek;

@NonNull
public final ImageView bottomSheetPlayPause;

@NonNull
public final ImageView bottomSheetPrev;

@NonNull
public final ImageView bottomSheetRepeat;

@NonNull
public final SeekBar bottomSheetSeekBar;

@NonNull
public final ImageView bottomSheetShuffle;

@NonNull
public final TextView bottomSheetSongArtist;

@NonNull
public final TextView bottomSheetSongCurrentPosition;

@NonNull
public final TextView bottomSheetSongDuration;

@NonNull
public final ImageView bottomSheetSongMenu;

@NonNull
public final TextView bottomSheetSongName;

/**
 * Typed as a LinearLayout. The result of the generic findViewById in bind is cast to that type on
 * assignment, so the view with this id must be a LinearLayout or bind throws ClassCastException.
 */
@NonNull
public final LinearLayout constraintLayout;

@NonNull
public final ImageView peekFavorite;

@NonNull
public final ImageView peekPlayPause;

@NonNull
public final TextView peekSongName;

/**
 * Private, so instances come only from bind, which passes views it has already checked for null.
 * The constructor itself stores each argument without checking it.
 */
private MusicPlayerBottomSheetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
    @NonNull ImageView bottomPeekUpArrow, @NonNull RelativeLayout bottomSheet,
    @NonNull ImageView bottomSheetAlbumArt, @NonNull LinearLayout bottomSheetDetails,
    @NonNull ImageView bottomSheetFavorite, @NonNull RelativeLayout bottomSheetLayout,
    @NonNull ImageView bottomSheetNext, @NonNull RelativeLayout bottomSheetPeek,
    @NonNull ImageView bottomSheetPlayPause, @NonNull ImageView bottomSheetPrev,
    @NonNull ImageView bottomSheetRepeat, @NonNull SeekBar bottomSheetSeekBar,
    @NonNull ImageView bottomSheetShuffle, @NonNull TextView bottomSheetSongArtist,
    @NonNull TextView bottomSheetSongCurrentPosition, @NonNull TextView bottomSheetSongDuration,
    @NonNull ImageView bottomSheetSongMenu, @NonNull TextView bottomSheetSongName,
    @NonNull LinearLayout constraintLayout, @NonNull ImageView peekFavorite,
    @NonNull ImageView peekPlayPause, @NonNull TextView peekSongName) {
  this.rootView = rootView;
  this.adView = adView;
  this.bottomPeekUpArrow = bottomPeekUpArrow;
  this.bottomSheet = bottomSheet;
  this.bottomSheetAlbumArt = bottomSheetAlbumArt;
  this.bottomSheetDetails = bottomSheetDetails;
  this.bottomSheetFavorite = bottomSheetFavorite;
  this.bottomSheetLayout = bottomSheetLayout;
  this.bottomSheetNext = bottomSheetNext;
  this.bottomSheetPeek = bottomSheetPeek;
  this.bottomSheetPlayPause = bottomSheetPlayPause;
  this.bottomSheetPrev = bottomSheetPrev;
  this.bottomSheetRepeat = bottomSheetRepeat;
  this.bottomSheetSeekBar = bottomSheetSeekBar;
  this.bottomSheetShuffle = bottomSheetShuffle;
  this.bottomSheetSongArtist = bottomSheetSongArtist;
  this.bottomSheetSongCurrentPosition = bottomSheetSongCurrentPosition;
  this.bottomSheetSongDuration = bottomSheetSongDuration;
  this.bottomSheetSongMenu = bottomSheetSongMenu;
  this.bottomSheetSongName = bottomSheetSongName;
  this.constraintLayout = constraintLayout;
  this.peekFavorite = peekFavorite;
  this.peekPlayPause = peekPlayPause;
  this.peekSongName = peekSongName;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  // The same object bind received, and also the value held in bottomSheet.
  return rootView;
}

@NonNull
public static MusicPlayerBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and does not attach the root. The root therefore gets no layout params
  // from a parent, and the caller must add getRoot() to a hierarchy itself.
  return inflate(inflater, null, false);
}

@NonNull
public static MusicPlayerBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with false lets the inflater build layout params from parent while still
  // returning the inflated root. With true it would return parent instead, and bind would search
  // the wrong view.
  View root = inflater.inflate(R.layout.music_player_bottom_sheet_layout, parent, false);
  // parent is dereferenced here, so attachToParent set to true needs a non-null parent.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static MusicPlayerBottomSheetLayoutBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // Labeled block: break missingId skips the return and jumps to the throw below, and id still
  // holds the lookup that failed. For example, if bottom_sheet_favorite is absent, id equals
  // R.id.bottom_sheet_favorite at the break, and the exception message names that resource.
  missingId: {
    id = R.id.adView;
    AdView adView = rootView.findViewById(id);
    if (adView == null) {
      break missingId;
    }

    id = R.id.bottom_peek_up_arrow;
    ImageView bottomPeekUpArrow = rootView.findViewById(id);
    if (bottomPeekUpArrow == null) {
      break missingId;
    }

    // The root is used as bottomSheet. This cast throws ClassCastException when rootView is not a
    // RelativeLayout, and it does so before any of the lookups that follow run.
    RelativeLayout bottomSheet = (RelativeLayout) rootView;

    id = R.id.bottom_sheet_album_art;
    ImageView bottomSheetAlbumArt = rootView.findViewById(id);
    if (bottomSheetAlbumArt == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_details;
    LinearLayout bottomSheetDetails = rootView.findViewById(id);
    if (bottomSheetDetails == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_favorite;
    ImageView bottomSheetFavorite = rootView.findViewById(id);
    if (bottomSheetFavorite == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_layout;
    RelativeLayout bottomSheetLayout = rootView.findViewById(id);
    if (bottomSheetLayout == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_next;
    ImageView bottomSheetNext = rootView.findViewById(id);
    if (bottomSheetNext == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_peek;
    RelativeLayout bottomSheetPeek = rootView.findViewById(id);
    if (bottomSheetPeek == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_play_pause;
    ImageView bottomSheetPlayPause = rootView.findViewById(id);
    if (bottomSheetPlayPause == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_prev;
    ImageView bottomSheetPrev = rootView.findViewById(id);
    if (bottomSheetPrev == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_repeat;
    ImageView bottomSheetRepeat = rootView.findViewById(id);
    if (bottomSheetRepeat == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_seek_bar;
    SeekBar bottomSheetSeekBar = rootView.findViewById(id);
    if (bottomSheetSeekBar == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_shuffle;
    ImageView bottomSheetShuffle = rootView.findViewById(id);
    if (bottomSheetShuffle == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_song_artist;
    TextView bottomSheetSongArtist = rootView.findViewById(id);
    if (bottomSheetSongArtist == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_song_current_position;
    TextView bottomSheetSongCurrentPosition = rootView.findViewById(id);
    if (bottomSheetSongCurrentPosition == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_song_duration;
    TextView bottomSheetSongDuration = rootView.findViewById(id);
    if (bottomSheetSongDuration == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_song_menu;
    ImageView bottomSheetSongMenu = rootView.findViewById(id);
    if (bottomSheetSongMenu == null) {
      break missingId;
    }

    id = R.id.bottom_sheet_song_name;
    TextView bottomSheetSongName = rootView.findViewById(id);
    if (bottomSheetSongName == null) {
      break missingId;
    }

    id = R.id.constraintLayout;
    LinearLayout constraintLayout = rootView.findViewById(id);
    if (constraintLayout == null) {
      break missingId;
    }

    id = R.id.peek_favorite;
    ImageView peekFavorite = rootView.findViewById(id);
    if (peekFavorite == null) {
      break missingId;
    }

    id = R.id.peek_play_pause;
    ImageView peekPlayPause = rootView.findViewById(id);
    if (peekPlayPause == null) {
      break missingId;
    }

    id = R.id.peek_song_name;
    TextView peekSongName = rootView.findViewById(id);
    if (peekSongName == null) {
      break missingId;
    }

    // Reached only when every lookup above returned a non-null view.
    return new MusicPlayerBottomSheetLayoutBinding((RelativeLayout) rootView, adView,
        bottomPeekUpArrow, bottomSheet, bottomSheetAlbumArt, bottomSheetDetails,
        bottomSheetFavorite, bottomSheetLayout, bottomSheetNext, bottomSheetPeek,
        bottomSheetPlayPause, bottomSheetPrev, bottomSheetRepeat, bottomSheetSeekBar,
        bottomSheetShuffle, bottomSheetSongArtist, bottomSheetSongCurrentPosition,
        bottomSheetSongDuration, bottomSheetSongMenu, bottomSheetSongName, constraintLayout,
        peekFavorite, peekPlayPause, peekSongName);
  }
  // getResourceName turns the numeric id into its full resource name, so the message is readable.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
