/*
 * Drives MusicActivity over the media store of DeviceHost. It checks the song list with its m:ss
 * durations and total, and the bottom sheet built from the kept last song. It also checks the
 * repeat, shuffle and favourite buttons with the preferences they write, that a reload changes the
 * shown list only through the main thread, and that a closed screen stops updating. setUp empties
 * the store and binds a fresh service before each test. Each test then adds songs and opens the
 * screen with the static helpers here, which MusicPlayerServiceTest reuses. Time passes only when
 * the main looper is idled.
 */
package com.zalvavik.fastdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavik.fastdownloader.Services.MusicPlayerService;
import com.zalvavik.fastdownloader.activity.MusicActivity;
import com.zalvavik.fastdownloader.model.SongsModel;
import com.zalvavik.fastdownloader.util.Preferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The music screen as the manifest starts it, over a media store of songs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RelayMediaSessionShadow.class, RelayMediaControllerShadow.class})
public class MusicActivityTest {
    // A fresh service for each test, used to deliver the start commands that taps send and to read
    // what is playing.
    private MusicPlayerService service;

    @Before
    public void setUp() {
        // This also clears the store's shared rows, so songs added by an earlier test do not show
        // up.
        service = DeviceHost.setUp();
    }

    static MusicActivity open() {
        // setup() takes the activity through create, start and resume, so the screen is showing
        // when it returns.
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        // Long enough for the screen's next frame, short of the card's animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    static void addThreeSongs() {
        // The durations are picked to show as "3:45", "1:01" and "0:05": 225000 ms is 225 s, which
        // is 3 minutes and 45 seconds.
        DeviceHost.addSong("First", "Artist A", "/music/first.mp3", 225000);
        DeviceHost.addSong("Second", "Artist B", "/music/second.mp3", 61000);
        DeviceHost.addSong("Third", "Artist C", "/music/third.mp3", 5000);
    }

    /** Taps the row of the song list, and delivers the start commands that it sends. */
    static void tapRow(MusicActivity activity, int position, MusicPlayerService service) {
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        // Under Robolectric the tap only queues startService intents; they reach the service here,
        // and the idle then runs the screen updates that they post.
        DeviceHost.deliverStartCommands(service);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int imageOf(View root, int id) {
        // This gives a resource id only when the ImageView's drawable was set from a resource.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheLibrarySongs() {
        addThreeSongs();
        MusicActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // All three rows fit on the screen, so the laid-out child count equals the number of
        // songs.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("First", text(row, R.id.song_name));
        assertEquals("Artist A", text(row, R.id.song_artist));
        assertEquals("3:45", text(row, R.id.song_duration));
        // 61000 ms is 61 s, shown as "1:01".
        assertEquals("1:01", text(list.getChildAt(1), R.id.song_duration));
        assertEquals("Total Songs 3", text(activity.findViewById(android.R.id.content), R.id.total_songs));
    }

    @Test
    public void aReloadChangesTheShownListOnlyOnTheScreensThread() {
        addThreeSongs();
        ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DeviceHost.addSong("Fourth", "Artist D", "/music/fourth.mp3", 1000);
        List<Runnable> background = new ArrayList<>();
        // From here on, AsyncTask background work is held in this list instead of running at once,
        // so the test chooses when it runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);

        // Coming back to the screen binds again, and the library is read anew in the background
        screen.pause().stop().restart().start().resume();
        // This runs the rebinding callbacks, which queue the library read as background work.
        shadowOf(Looper.getMainLooper()).idle();
        // The one queued read runs now and finds four songs.
        background.remove(0).run();

        // After the background part the static list still holds three songs, because the new
        // result is expected to reach it only through a main-thread step.
        assertEquals(3, MusicActivity.songsModels.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Once the main looper runs that step, the list shows the fourth song too.
        assertEquals(4, ((RecyclerView) screen.get().findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void emptyLibraryShowsNoRowsAndNoSheet() {
        MusicActivity activity = open();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount());
        // With no songs and no kept song, the sheet is GONE, not just collapsed.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_sheet).getVisibility());
    }

    @Test
    public void sheetShowsTheKeptLastSongAndItsPosition() {
        addThreeSongs();
        Preferences.SongDetails.setLastSongDetails(RuntimeEnvironment.getApplication(),
                new SongsModel("Second", "Album", 1, "Artist B", "", "/music/second.mp3", 61000));
        // 30000 ms must show as "0:30" and as seek bar progress 30000, so the bar counts
        // milliseconds.
        Preferences.SongDetails.setLastSongCurrentPosition(RuntimeEnvironment.getApplication(), 30000);
        MusicActivity activity = open();

        View sheet = activity.findViewById(R.id.bottom_sheet);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals("Second", text(sheet, R.id.peek_song_name));
        assertEquals("Second", text(sheet, R.id.bottom_sheet_song_name));
        assertEquals("Artist B", text(sheet, R.id.bottom_sheet_song_artist));
        assertEquals("1:01", text(sheet, R.id.bottom_sheet_song_duration));
        assertEquals("0:30", text(sheet, R.id.bottom_sheet_song_current_position));
        assertEquals(30000, ((SeekBar) sheet.findViewById(R.id.bottom_sheet_seek_bar)).getProgress());
        // The play icon shows, because opening the screen with a kept song does not start
        // playback.
        assertEquals(android.R.drawable.ic_media_play, imageOf(sheet, R.id.peek_play_pause));
    }

    @Test
    public void sheetStaysHiddenWithNoKeptSong() {
        addThreeSongs();
        MusicActivity activity = open();

        // Library songs alone do not show the sheet; only a kept song or a played one does.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_sheet).getVisibility());
    }

    @Test
    public void aClosedScreenStopsTickingTheSeekBar() {
        addThreeSongs();
        // The screen is kept in a controller so that it can be destroyed after a song has started.
        ActivityController<MusicActivity> closed = Robolectric.buildActivity(MusicActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tapRow(closed.get(), 0, service);
        // After destroy, the test still holds the old screen's position text and records what it
        // shows.
        closed.pause().stop().destroy();
        TextView position = closed.get().findViewById(R.id.bottom_sheet_song_current_position);
        String shown = position.getText().toString();

        open();
        // Three seconds of playback with a new screen open must leave the old screen's text as it
        // was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Playback is still running, so the unchanged text comes from updates that have stopped,
        // not from a stopped song.
        assertTrue(service.isPlaying());
        assertEquals(shown, position.getText().toString());
    }

    @Test
    public void repeatClicksWalkTheThreeStates() {
        addThreeSongs();
        MusicActivity activity = open();
        View repeat = activity.findViewById(R.id.bottom_sheet_repeat);
        // The off icon matches the default repeat state 101.
        assertEquals(R.drawable.ic_repeat_off, imageOf(activity.getWindow().getDecorView(), R.id.bottom_sheet_repeat));

        // Each click moves 101 to 102, 102 to 100 and 100 back to 101; each state is paired by
        // index with its icon.
        int[] states = {102, 100, 101};
        int[] icons = {R.drawable.ic_repeat_all, R.drawable.ic_repeat_one, R.drawable.ic_repeat_off};
        for (int i = 0; i < states.length; i++) {
            repeat.performClick();
            assertEquals(states[i], Preferences.DefaultSettings.getRepeatState(activity));
            assertEquals(icons[i], imageOf(activity.getWindow().getDecorView(), R.id.bottom_sheet_repeat));
        }
    }

    @Test
    public void shuffleClickShufflesTheQueueAroundTheCurrentSong() {
        List<String> library = new ArrayList<>();
        // Ten songs, "Song 1" to "Song 10", each one minute long, with paths numbered to match.
        for (int i = 1; i <= 10; i++) {
            library.add("Song " + i);
            DeviceHost.addSong("Song " + i, "Artist", "/music/" + i + ".mp3", 60000);
        }
        MusicActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertEquals(R.drawable.ic_shuffle_off, imageOf(root, R.id.bottom_sheet_shuffle));
        // Row 1 is "Song 2", because the rows follow the order in which the songs were added.
        tapRow(activity, 1, service);

        root.findViewById(R.id.bottom_sheet_shuffle).performClick();

        assertTrue(Preferences.DefaultSettings.getShuffleState(activity));
        assertEquals(R.drawable.ic_shuffle_on, imageOf(root, R.id.bottom_sheet_shuffle));
        assertEquals("Song 2", service.getSongName());
        List<String> walk = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // playNext is called on the service directly, not through the screen.
            service.playNext();
            walk.add(service.getSongName());
        }
        // Ten steps visit every song once and come back to the current one, in another order.
        assertEquals("Song 2", walk.get(9));
        assertEquals(new HashSet<>(library), new HashSet<>(walk));
        // Plain order after "Song 2" would be "Song 3" to "Song 10", then "Song 1" and "Song 2";
        // the shuffled walk must differ from it.
        List<String> inOrder = new ArrayList<>(library.subList(2, 10));
        inOrder.addAll(library.subList(0, 2));
        assertNotEquals(inOrder, walk);

        root.findViewById(R.id.bottom_sheet_shuffle).performClick();
        assertFalse(Preferences.DefaultSettings.getShuffleState(activity));
        assertEquals(R.drawable.ic_shuffle_off, imageOf(root, R.id.bottom_sheet_shuffle));
        // With shuffle off again, next after "Song 2" is "Song 3", so the queue is back in library
        // order around the current song.
        service.playNext();
        assertEquals("Song 3", service.getSongName());
    }

    @Test
    public void favoriteClickFlipsTheKeptLastSong() {
        addThreeSongs();
        Preferences.SongDetails.setLastSongDetails(RuntimeEnvironment.getApplication(),
                new SongsModel("Second", "Album", 1, "Artist B", "", "/music/second.mp3", 61000));
        MusicActivity activity = open();
        View root = activity.getWindow().getDecorView();
        // The kept song starts with its favourite flag off, as the star shows.
        assertEquals(android.R.drawable.btn_star_big_off, imageOf(root, R.id.peek_favorite));

        root.findViewById(R.id.peek_favorite).performClick();

        // The kept JSON is read back, so the click must have written the flipped flag to the
        // preferences, not only to the views.
        assertTrue(Preferences.SongDetails.getLastSongDetails(activity).isFavorite());
        assertEquals(android.R.drawable.btn_star_big_on, imageOf(root, R.id.peek_favorite));
        // The peek star and the full sheet's star must both change on one click.
        assertEquals(android.R.drawable.btn_star_big_on, imageOf(root, R.id.bottom_sheet_favorite));
    }
}
