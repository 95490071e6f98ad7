/*
 * Keeps the music player's theme, shuffle and repeat choices, and the last played song with its
 * position, all in one private preferences file reached through static methods of two nested
 * classes. Every getter and setter opens that file through get, so all keys share PREFS_NAME.
 * Setters use apply, which updates the in-memory values at once and writes to disk in the
 * background. The last song is kept as a Gson JSON string and decoded back into a SongsModel on
 * each read.
 */
package com.zalvavik.fastdownloader.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalvavik.fastdownloader.model.SongsModel;

/**
 * The music player's settings and its last song, kept in SharedPreferences.
 */
public class Preferences {
    private static final String PREFS_NAME = "music_player_preferences";

    /**
     * Renaming PREFS_NAME would leave every value kept earlier behind in the old file.
     */
    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static class DefaultSettings {
        private static final String ACTIVE_THEME = "active_theme";
        private static final String SHUFFLE_STATE = "shuffle_state";
        private static final String REPEAT_STATE = "repeat_state";

        /**
         * -1 when no theme is set.
         */
        public static int getActiveTheme(Context context) {
            return get(context).getInt(ACTIVE_THEME, -1);
        }

        public static boolean getShuffleState(Context context) {
            return get(context).getBoolean(SHUFFLE_STATE, false);
        }

        public static void setShuffleState(Context context, boolean shuffle) {
            get(context).edit().putBoolean(SHUFFLE_STATE, shuffle).apply();
        }

        /**
         * 101 no repeat (the default), 102 repeat the queue, 100 repeat the song.
         */
        public static int getRepeatState(Context context) {
            // Any stored int is returned as is; no range check is made here, so callers must keep
            // to the three values.
            return get(context).getInt(REPEAT_STATE, 101);
        }

        public static void setRepeatState(Context context, int repeat) {
            get(context).edit().putInt(REPEAT_STATE, repeat).apply();
        }
    }

    public static class SongDetails {
        private static final String LAST_SONG_DETAILS = "last_song_details";
        private static final String LAST_SONG_CURRENT_POSITION = "last_song_current_position";

        /**
         * null when no song is kept.
         */
        public static SongsModel getLastSongDetails(Context context) {
            String json = get(context).getString(LAST_SONG_DETAILS, null);
            // Each call decodes the JSON anew, so changes made to the returned SongsModel are not
            // kept until setLastSongDetails is called with it again.
            return json == null ? null : new Gson().fromJson(json, SongsModel.class);
        }

        public static void setLastSongDetails(Context context, SongsModel songsModel) {
            get(context).edit().putString(LAST_SONG_DETAILS, new Gson().toJson(songsModel)).apply();
        }

        /**
         * The kept position in ms, 0 by default.
         */
        public static int getLastSongCurrentPosition(Context context) {
            // A position in milliseconds as an int, so it holds up to about 24 days of playback.
            return get(context).getInt(LAST_SONG_CURRENT_POSITION, 0);
        }

        public static void setLastSongCurrentPosition(Context context, int position) {
            get(context).edit().putInt(LAST_SONG_CURRENT_POSITION, position).apply();
        }
    }
}
