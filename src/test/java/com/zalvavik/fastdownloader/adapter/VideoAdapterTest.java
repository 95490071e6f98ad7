/*
 * Shows three VideoClassModel entries through a VideoAdapter in a RecyclerView inside a plain
 * Activity. Matching DATA rows are added with DeviceHost under the external video content URI, and
 * a listener records each tap in clicks. One test checks the row texts and the tap callback. The
 * other opens the long-press PopupMenu, runs its delete item, and checks the adapter list, the
 * visible rows, the remaining media-store rows and the toast.
 */
package com.zalvavik.fastdownloader.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavik.fastdownloader.DeviceHost;
import com.zalvavik.fastdownloader.R;
import com.zalvavik.fastdownloader.model.VideoClassModel;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The video list in a RecyclerView of an activity, over the media store's video rows.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdapterTest {
    /**
     * Each entry is {position, file} as the adapter's listener received them.
     */
    private final List<Object[]> clicks = new ArrayList<>();
    private RecyclerView list;

    @Before
    public void setUp() {
        DeviceHost.setUp();
        List<VideoClassModel> videos = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String path = "/videos/video" + i + ".mp4";
            // The second argument appears in R.id.video_name and the third in R.id.video_duration,
            // as the first test checks.
            videos.add(new VideoClassModel(path, "Video " + i, i + ":00"));
            ContentValues row = new ContentValues();
            row.put(MediaStore.Video.Media.DATA, path);
            // Each model's path also becomes a media-store row, so a delete has a row to remove.
            DeviceHost.addRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new VideoAdapter(activity, videos, "list", "downloads",
                (position, file) -> clicks.add(new Object[]{position, file})));
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView lay out its rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheVideosAndATapReportsItsFile() {
        assertEquals(3, list.getChildCount());
        assertEquals("Video 2", text(1, R.id.video_name));
        assertEquals("2:00", text(1, R.id.video_duration));
        // A second list's adapter, as another screen makes, leaves this list as it is
        new VideoAdapter(list.getContext(), new ArrayList<>(), "list", "gallery", (position, file) -> { });

        list.getChildAt(1).performClick();

        assertEquals(1, clicks.size());
        assertEquals(1, clicks.get(0)[0]);
        // The file passed back is built from the tapped model's path, /videos/video2.mp4 for row
        // 1.
        assertEquals(new File("/videos/video2.mp4"), clicks.get(0)[1]);
    }

    @Test
    public void deleteFromTheLongPressMenuRemovesTheVideo() {
        list.getChildAt(1).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Delete Video", menu.getMenu().getItem(0).getTitle().toString());

        menu.getMenu().performIdentifierAction(R.id.del, 0);
        // One second of main-looper time lets the delete's posted work, the list update and the
        // toast, run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals(2, ((VideoAdapter) list.getAdapter()).videoModelList.size());
        assertEquals(2, list.getChildCount());
        // With the middle video removed, row 1 now shows the former third video.
        assertEquals("Video 3", text(1, R.id.video_name));
        List<ContentValues> rows = DeviceHost.rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        assertEquals(2, rows.size());
        // The remaining second row is video3, so the row removed was the tapped video's.
        assertEquals("/videos/video3.mp4", rows.get(1).getAsString(MediaStore.Video.Media.DATA));
        assertEquals("Video 2 Deleted Successfully", ShadowToast.getTextOfLatestToast());
    }
}
