/*
 * Plays songs through the music screen and the bound MusicPlayerService. Each test checks the
 * service's state, the media controller's playback state, the views and the kept preferences after
 * a step: taps, button clicks, seek bar moves, a noisy broadcast, song completion under each
 * repeat state, or the notification's next control. setUp binds a fresh service and adds the three
 * songs of MusicActivityTest, and each test opens the screen itself. Clicks deliver the queued
 * start commands and then idle the main looper, so the service acts before the screen is read.
 * Playback time passes only as virtual time on the looper.
 */
package com.zalvavik.fastdownloader;

import static com.zalvavik.fastdownloader.MusicActivityTest.addThreeSongs;
import static com.zalvavik.fastdownloader.MusicActivityTest.imageOf;
import static com.zalvavik.fastdownloader.MusicActivityTest.open;
import static com.zalvavik.fastdownloader.MusicActivityTest.tapRow;
import static com.zalvavik.fastdownloader.MusicActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.zalvavik.fastdownloader.Services.MusicPlayerService;
import com.zalvavik.fastdownloader.activity.MusicActivity;
import com.zalvavik.fastdownloader.model.SongsModel;
import com.zalvavik.fastdownloader.util.Preferences;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Playback through the music screen, as the app joins the screen and MusicPlayerService.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RelayMediaSessionShadow.class, RelayMediaControllerShadow.class})
public class MusicPlayerServiceTest {
    private MusicPlayerService service;
    private MusicActivity activity;
    private View root;

    @Before
    public void setUp() {
        service = DeviceHost.setUp();
        addThreeSongs();
    }

    private void openScreen() {
        activity = open();
        root = activity.getWindow().getDecorView();
    }

    // The state is read from the service's own media controller, so it shows what the session
    // reports.
    private int playbackState() {
        return service.getMediaControllerCompat().getPlaybackState().getState();
    }

    // Takes the same three steps as tapRow: the click, the delivery of the queued start intents to
    // the service, and the screen updates that they post.
    private void click(int id) {
        root.findViewById(id).performClick();
        DeviceHost.deliverStartCommands(service);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The shadowed MediaPlayer's position and completion follow this clock, using the durations
    // that addSong registered.
    private static void play(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void tappingASongRowPlaysIt() {
        openScreen();

        tapRow(activity, 1, service);

        assertTrue(service.isPlaying());
        assertEquals("Second", service.getSongName());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bottom_sheet).getVisibility());
        assertEquals("Second", text(root, R.id.peek_song_name));
        assertEquals("Artist B", text(root, R.id.bottom_sheet_song_artist));
        assertEquals("1:01", text(root, R.id.bottom_sheet_song_duration));
        assertEquals(android.R.drawable.ic_media_pause, imageOf(root, R.id.peek_play_pause));
        // Starting a song also keeps it as the last song in the preferences.
        assertEquals("Second", Preferences.SongDetails.getLastSongDetails(activity).getTitle());
    }

    @Test
    public void playPauseButtonPausesAndResumes() {
        openScreen();
        tapRow(activity, 0, service);
        // Three seconds of play mean the position kept at the pause is at least 3000 ms.
        play(Duration.ofSeconds(3));

        click(R.id.bottom_sheet_play_pause);

        assertFalse(service.isPlaying());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, playbackState());
        assertEquals(android.R.drawable.ic_media_play, imageOf(root, R.id.bottom_sheet_play_pause));
        int kept = Preferences.SongDetails.getLastSongCurrentPosition(activity);
        assertTrue(kept >= 3000);
        // The pause must keep exactly the service's position at that moment.
        assertEquals(kept, service.getCurrentPosition());

        // The peek button resumes the same song as the full sheet's button would.
        click(R.id.peek_play_pause);

        assertTrue(service.isPlaying());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, playbackState());
        assertEquals(android.R.drawable.ic_media_pause, imageOf(root, R.id.bottom_sheet_play_pause));
    }

    @Test
    public void playWithNoSongLoadedPlaysTheKeptSongFromItsPosition() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is tapped, so the service has no song loaded, and play must load the kept one.
        Preferences.SongDetails.setLastSongDetails(app,
                new SongsModel("Second", "Album", 1, "Artist B", "", "/music/second.mp3", 61000));
        Preferences.SongDetails.setLastSongCurrentPosition(app, 30000);
        openScreen();

        click(R.id.peek_play_pause);

        assertTrue(service.isPlaying());
        assertEquals("Second", service.getSongName());
        // The check is at least 30000, not equal, because playback may move past the kept position
        // before it is read.
        assertTrue(service.getCurrentPosition() >= 30000);
    }

    @Test
    public void nextAndPreviousMoveThroughTheQueueAndWrap() {
        openScreen();
        // Starting on the last row, "Third", makes next wrap to "First".
        tapRow(activity, 2, service);

        click(R.id.bottom_sheet_next);
        assertEquals("First", service.getSongName());
        assertEquals("First", text(root, R.id.bottom_sheet_song_name));

        // Previous from "First" wraps back to "Third", and previous again gives "Second".
        click(R.id.bottom_sheet_prev);
        assertEquals("Third", service.getSongName());
        click(R.id.bottom_sheet_prev);
        assertEquals("Second", service.getSongName());
        assertTrue(service.isPlaying());
    }

    @Test
    public void completionFollowsTheRepeatState() {
        openScreen();
        // 101: on to the next song, and a stop after the last.
        tapRow(activity, 1, service);
        // "Second" lasts 61 s, so 62 s passes its end and moves on to "Third", which lasts 5 s; 6
        // s more passes that end and, under 101, stops.
        play(Duration.ofSeconds(62));
        assertEquals("Third", service.getSongName());
        assertTrue(service.isPlaying());
        play(Duration.ofSeconds(6));
        assertFalse(service.isPlaying());
        assertEquals(PlaybackStateCompat.STATE_STOPPED, playbackState());

        // 102: the queue wraps after the last song.
        click(R.id.bottom_sheet_repeat);
        tapRow(activity, 2, service);
        // Six seconds pass the 5 s of "Third", and under 102 the queue wraps to "First".
        play(Duration.ofSeconds(6));
        assertEquals("First", service.getSongName());
        assertTrue(service.isPlaying());

        // 100: the song repeats.
        click(R.id.bottom_sheet_repeat);
        tapRow(activity, 2, service);
        // Twelve seconds cover more than two plays of the 5 s song, which is still "Third" and
        // still playing.
        play(Duration.ofSeconds(12));
        assertEquals("Third", service.getSongName());
        assertTrue(service.isPlaying());
    }

    @Test
    public void seekBarMoveSeeks() {
        openScreen();
        tapRow(activity, 0, service);
        SeekBar seekBar = root.findViewById(R.id.bottom_sheet_seek_bar);

        // Called as a drag by the user; 100000 ms lies within the 225000 ms of "First".
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 100000, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(100000, service.getCurrentPosition());
    }

    @Test
    public void noisyBroadcastPausesPlayback() {
        openScreen();
        tapRow(activity, 0, service);

        // This is the broadcast the system sends when audio output is about to become noisy, and
        // the test expects it to pause playback.
        activity.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(service.isPlaying());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, playbackState());
    }

    @Test
    public void notificationShowsTheSongAndItsNextControlPlaysTheNext() {
        openScreen();
        tapRow(activity, 1, service);
        // The foreground notification last posted by the service, which now shows the tapped song.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Application app = RuntimeEnvironment.getApplication();
        // contentView is a RemoteViews, and apply inflates it into real views that can be read and
        // clicked.
        View views = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Second", text(views, R.id.notification_song_name));
        assertEquals("Artist B", text(views, R.id.notification_song_artist_name));

        // The click is expected to queue a start command, and delivering it must move playback on
        // to the next song.
        views.findViewById(R.id.notification_next_icon).performClick();
        DeviceHost.deliverStartCommands(service);

        assertEquals("Third", service.getSongName());
        assertTrue(service.isPlaying());
    }
}
