/*
 * Runs the music screen under Robolectric over a media store filled from a folder of audio files,
 * then prints the shown rows, the total and the bottom sheet and saves a picture of the screen.
 * DeviceHost binds the service and empties the store first, then one song is added for each file
 * that Java Sound can read. The activity is built and the main looper is run briefly before the
 * views are read. Finally the decor view is drawn into a bitmap and written as PNG.
 */
package com.zalvavik.fastdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavik.fastdownloader.activity.MusicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the app as Android starts it, with Robolectric as the host. The device's
 * music library is the audio files of the folder named by -Dmusic.dir. Prints what the screen
 * shows and saves it as target/start/music-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RelayMediaSessionShadow.class, RelayMediaControllerShadow.class}, qualifiers = "w411dp-h731dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        DeviceHost.setUp();
        // listFiles gives null when the path is not a readable directory, and that case becomes an
        // empty library on the next line.
        File[] files = new File(System.getProperty("music.dir", "")).listFiles();
        files = files == null ? new File[0] : files;
        // Sorting by path adds the songs in the same order on every run.
        Arrays.sort(files);
        for (File file : files) {
            try {
                AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
                // Frames divided by frames per second, in milliseconds: 441000 frames at 44100
                // frames per second give 441000000 / 44100.0 = 10000 ms.
                long durationMs = (long) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
                String name = file.getName();
                // The title is the file name without its extension, so "song.wav" gives "song"; a
                // name with no dot makes substring throw, and that file is reported as skipped
                // too.
                DeviceHost.addSong(name.substring(0, name.lastIndexOf('.')), "<unknown>", file.getAbsolutePath(), durationMs);
            } catch (Exception notAudio) {
                // Any failure, not only an unreadable format, skips the file instead of ending the
                // run.
                System.out.println("skipped, not audio that the JDK reads: " + file);
            }
        }

        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        // Runs the main-thread work that falls due within 100 ms of virtual time, so the list and
        // sheet are filled before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View screen = activity.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // getChildCount counts only the rows laid out on screen, not every song in the adapter.
        System.out.println("Songs shown: " + list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + text(row, R.id.song_name) + " | " + text(row, R.id.song_artist)
                    + " | " + text(row, R.id.song_duration));
        }
        System.out.println("Total: " + text(screen, R.id.total_songs));
        View sheet = screen.findViewById(R.id.bottom_sheet);
        // The sheet's texts are printed only while it is visible.
        System.out.println("Bottom sheet: " + (sheet.getVisibility() == View.VISIBLE
                ? text(sheet, R.id.peek_song_name) + " | " + text(sheet, R.id.bottom_sheet_song_current_position)
                + " of " + text(sheet, R.id.bottom_sheet_song_duration) : "hidden"));

        // The bitmap takes the decor view's laid-out size, set by the w411dp-h731dp qualifiers;
        // native graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start/music-screen.png");
        // The folder is created relative to the working directory of the run.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + png.getAbsolutePath());
    }

    // The id must name a TextView under root; otherwise the cast or the getText call throws.
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
