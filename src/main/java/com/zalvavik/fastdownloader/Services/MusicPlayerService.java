/*
 * Plays songs from a queue in a service that screens both bind to and start, and publishes each
 * change to a media session and a notification. Screens bind through PlayerServiceBinder, hand
 * over the queue and current song with setSongDetails, and then call the public playback methods;
 * notification buttons come back as start commands that onStartCommand dispatches by action. Every
 * song change goes through play, which replaces the MediaPlayer, saves the song in Preferences,
 * sets the session metadata and then the playback state, and that state change redraws the
 * notification. Next and previous are found from the current song's path within queue, and
 * completion follows the repeat setting kept in Preferences.
 */
package com.zalvavik.fastdownloader.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.zalvavik.fastdownloader.R;
import com.zalvavik.fastdownloader.model.SongsModel;
import com.zalvavik.fastdownloader.util.Constants;
import com.zalvavik.fastdownloader.util.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays the songs of a queue with MediaPlayer. The bound screen follows it through the controller
 * of its media session: the metadata carries the song as JSON under "song_model_object", and the
 * playback state tells playing from paused.
 */
public class MusicPlayerService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Also used as the media session's tag and as the log tag for playback failures.
     */
    private static final String TAG = "MusicPlayerService";
    private static final String CHANNEL_ID = "music_player";
    /**
     * The foreground and the plain notification share this id, so each update replaces the one
     * shown before.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * actionIntent never builds this action; when it arrives, songModel is played from 0.
     */
    private static final String ACTION_NEW_SONG = "intent_action_new_song";
    private static final String ACTION_PLAY = "intent_action_play";
    private static final String ACTION_PAUSE = "intent_action_pause";
    private static final String ACTION_NEXT = "intent_action_next";
    private static final String ACTION_PREVIOUS = "intent_action_previous";
    /**
     * Compared with the repeat state read from Preferences; any other value means no repeat, so
     * onCompletion stops after the last song of the queue.
     */
    public static final int REPEAT_SONG = 100;
    public static final int REPEAT_QUEUE = 102;

    /**
     * Handed to every client; getBoundService returns this service instance itself.
     */
    private final IBinder binder = new PlayerServiceBinder();
    private MediaSessionCompat mediaSession;
    private MediaPlayer mediaPlayer;
    /**
     * A private copy of the caller's list, empty until setSongsQueueList runs, so playNext and
     * playPrevious do nothing before then.
     */
    private List<SongsModel> queue = new ArrayList<>();
    /**
     * The current song, null until setSongDetails or play sets it; play updates it even when the
     * file then fails to load.
     */
    private SongsModel songModel;
    private boolean playingFromFav;

    public class PlayerServiceBinder extends Binder {
        public MusicPlayerService getBoundService() {
            return MusicPlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = new MediaSessionCompat(this, TAG);
        // Activated once here and released in onDestroy, so one session serves every song.
        mediaSession.setActive(true);
        // Channels exist only from Android O; low importance shows the notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted or plain start can bring a null intent, which matches no action and does
        // nothing.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_NEW_SONG.equals(action)) {
            // If no song was handed over yet, songModel is null and play returns at once.
            play(songModel, 0);
        } else if (ACTION_PAUSE.equals(action)) {
            pause();
        } else if (ACTION_PLAY.equals(action)) {
            resume();
        } else if (ACTION_NEXT.equals(action)) {
            playNext();
        } else if (ACTION_PREVIOUS.equals(action)) {
            playPrevious();
        }
        // The system will not recreate the service for these commands after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releasing the player before the session frees the decoder even when no song was ever
        // played.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaSession.release();
        super.onDestroy();
    }

    public MediaControllerCompat getMediaControllerCompat() {
        return mediaSession.getController();
    }

    /**
     * Sets the queue and the song that the next "intent_action_new_song" plays.
     */
    public void setSongDetails(List<SongsModel> songsModels, SongsModel songsModel, boolean shuffle) {
        // Set before the queue is rebuilt, so the next index lookup finds this song in the new
        // queue.
        songModel = songsModel;
        setSongsQueueList(shuffle, songsModels);
    }

    /**
     * Rebuilds the queue in order or shuffled. The current song stays current: next and previous
     * start from its place in the new queue.
     */
    public void setSongsQueueList(boolean shuffle, List<SongsModel> songsModels) {
        queue = new ArrayList<>(songsModels);
        if (shuffle) {
            Collections.shuffle(queue);
        }
    }

    public void setPlayingFromFav(boolean playingFromFav) {
        this.playingFromFav = playingFromFav;
    }

    public void playNext() {
        if (!queue.isEmpty()) {
            // Example: 3 songs with the current one at index 2 gives (2 + 1) % 3 = 0, wrapping to
            // the first; a current song not in the queue (-1) also gives 0.
            play(queue.get((indexOfCurrentSong() + 1) % queue.size()), 0);
        }
    }

    public void playPrevious() {
        if (!queue.isEmpty()) {
            int index = indexOfCurrentSong();
            // Example: index 0 or -1 in a queue of 3 plays index 2, the last; index 2 plays index
            // 1.
            play(queue.get(index <= 0 ? queue.size() - 1 : index - 1), 0);
        }
    }

    private int indexOfCurrentSong() {
        // Songs match by path, so with duplicate paths the first one wins; a null songModel or no
        // match gives -1.
        for (int i = 0; songModel != null && i < queue.size(); i++) {
            if (queue.get(i).getPath().equals(songModel.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void play(SongsModel songsModel, int position) {
        if (songsModel == null) {
            return;
        }
        songModel = songsModel;
        if (mediaPlayer != null) {
            // The old player is released before a new one is made, so two songs never play at
            // once.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(songsModel.getPath());
            // prepare blocks the calling thread until the file is ready to play.
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e(TAG, "can not play " + songsModel.getPath(), e);
            // Clearing the player makes isPlaying, getCurrentPosition and getDuration report no
            // song loaded.
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.setOnCompletionListener(this);
        // With repeat song on, the player loops the song itself.
        mediaPlayer.setLooping(Preferences.DefaultSettings.getRepeatState(this) == REPEAT_SONG);
        mediaPlayer.seekTo(position);
        mediaPlayer.start();
        // Saved so resume can reload this song when no player exists.
        Preferences.SongDetails.setLastSongDetails(this, songsModel);
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songsModel.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, songsModel.getArtist())
                .putString("song_model_object", new Gson().toJson(songsModel))
                .build());
        // Called after start, so isPlaying is true and updateNotification takes the foreground
        // branch.
        setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
    }

    /**
     * Resumes the loaded song or, with none loaded, plays the kept last song from its kept
     * position.
     */
    private void resume() {
        if (mediaPlayer == null) {
            // getLastSongDetails may give null, and then play does nothing.
            play(Preferences.SongDetails.getLastSongDetails(this), Preferences.SongDetails.getLastSongCurrentPosition(this));
        } else if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
        }
    }

    public void pause() {
        if (isPlaying()) {
            // Pausing before the position is read keeps the saved position from moving on.
            mediaPlayer.pause();
            Preferences.SongDetails.setLastSongCurrentPosition(this, mediaPlayer.getCurrentPosition());
            setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        int repeat = Preferences.DefaultSettings.getRepeatState(this);
        if (repeat == REPEAT_SONG) {
            // Restarts the current song from the beginning.
            play(songModel, 0);
        } else if (repeat == REPEAT_QUEUE || indexOfCurrentSong() < queue.size() - 1) {
            playNext();
        } else {
            // Resets the kept position, so a later reload of the last song starts it from 0.
            Preferences.SongDetails.setLastSongCurrentPosition(this, 0);
            setPlaybackState(PlaybackStateCompat.STATE_STOPPED);
        }
    }

    private void setPlaybackState(int state) {
        // The position is a snapshot taken at this call, and speed 1 means normal playback.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(state, getCurrentPosition(), 1f)
                .build());
        // Every state change redraws the notification, so its buttons follow the state.
        updateNotification();
    }

    /**
     * A foreground notification while a song plays; a plain one, that can be swiped away, after.
     */
    private void updateNotification() {
        // Read once, so the icon, the button's action, ongoing and the foreground choice all
        // agree.
        boolean playing = isPlaying();
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_c_layout);
        views.setTextViewText(R.id.notification_song_name, songModel.getTitle());
        views.setTextViewText(R.id.notification_song_artist_name, songModel.getArtist());
        Bitmap albumArt = Constants.getAlbumArt(this, songModel.getAlbumId());
        if (albumArt != null) {
            views.setImageViewBitmap(R.id.notification_album_art, albumArt);
        } else {
            views.setImageViewResource(R.id.notification_album_art, R.drawable.musicicn);
        }
        views.setImageViewResource(R.id.notification_play_pause_icon,
                playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        views.setOnClickPendingIntent(R.id.notification_previous_icon, actionIntent(ACTION_PREVIOUS));
        // The same button sends pause while playing and play otherwise.
        views.setOnClickPendingIntent(R.id.notification_play_pause_icon, actionIntent(playing ? ACTION_PAUSE : ACTION_PLAY));
        views.setOnClickPendingIntent(R.id.notification_next_icon, actionIntent(ACTION_NEXT));
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setCustomContentView(views)
                .setOngoing(playing)
                .build();
        if (playing) {
            // Startup or a repeat call with the same id just updates the one notification.
            startForeground(NOTIFICATION_ID, notification);
        } else {
            // false keeps the notification shown; notify then swaps in the swipeable version under
            // the same id.
            stopForeground(false);
            getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, notification);
        }
    }

    private PendingIntent actionIntent(String action) {
        Intent intent = new Intent(this, MusicPlayerService.class).setAction(action);
        // Each action gets its own request code, and FLAG_IMMUTABLE gives the mutability flag that
        // newer Android versions require.
        return PendingIntent.getService(this, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * The position of the loaded song in ms, 0 with none loaded.
     */
    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    /**
     * The duration of the loaded song in ms, 0 with none loaded.
     */
    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public void seekTo(int position) {
        // Without a loaded song this does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public SongsModel getSongModel() {
        return songModel;
    }

    public String getSongName() {
        return songModel.getTitle();
    }

    public String getArtistName() {
        return songModel.getArtist();
    }

    public long getAlbumId() {
        return songModel.getAlbumId();
    }

    public String getSongPath() {
        return songModel.getPath();
    }

    public boolean isFavorite() {
        return songModel.isFavorite();
    }

    /**
     * Marks the current song, which is also the kept last song, as favourite or not.
     */
    public void setFavorite(boolean favorite) {
        // Changes the shared song object, then saves it again so the kept last song carries the
        // flag.
        songModel.setFavorite(favorite);
        Preferences.SongDetails.setLastSongDetails(this, songModel);
    }
}
