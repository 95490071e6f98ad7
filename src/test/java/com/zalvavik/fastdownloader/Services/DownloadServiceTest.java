/*
 * Runs DownloadService against an in-process HttpServer that serves byte arrays from served and
 * logs each request in requests. Each test puts seeded random bytes under a path, builds a
 * Model_Video, and calls download. download starts the service through the application's intent,
 * runs onHandleIntent on a worker thread, and waits for that thread and for the service's thread1.
 * Results are checked in four places: files in the app-named public folder, files in the cache
 * dir, the recorded requests, and the last posted notification's icon. The cases are single
 * streams with resume, a short stream, numbered fragments, an empty progress file, and refused
 * sites or names.
 */
package com.zalvavik.fastdownloader.Services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.zalvavik.fastdownloader.MyApplication;
import com.zalvavik.fastdownloader.R;
import com.zalvavik.fastdownloader.model.Model_Video;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Downloads from a local HTTP server standing for the video host, with the service started
 * through the intent that MyApplication prepares.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * Bodies keyed by request path; a path not in the map gets a 404 with no body.
     */
    private final Map<String, byte[]> served = new HashMap<>();
    /**
     * Every request in arrival order, as the path plus a space and the Range header when one was
     * sent.
     */
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private String base;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, which is read back into base once the server
        // starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String range = exchange.getRequestHeaders().getFirst("Range");
            requests.add(path + (range == null ? "" : " " + range));
            byte[] body = served.get(path);
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                // Takes the start offset by stripping every non-digit from the Range header, which
                // fits the open-ended form used here: "bytes=2000-" gives 2000.
                int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
                // A ranged request gets 206 and only the remaining bytes; for offset 2000 of 5000
                // that is a 3000-byte body.
                exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body, from, body.length - from);
                }
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * A fixed seed gives the same bytes on each run, and distinct seeds keep fragments different,
     * so a wrong order would fail the byte comparison.
     */
    private static byte[] bytes(int count, int seed) {
        byte[] bytes = new byte[count];
        new Random(seed).nextBytes(bytes);
        return bytes;
    }

    /**
     * Saved videos are looked up in the external public directory named by the app_name string.
     */
    private File folder() {
        return Environment.getExternalStoragePublicDirectory(app.getString(R.string.app_name));
    }

    private void download(Model_Video video) throws InterruptedException {
        // The "daily" extra carries the video; the intent is then taken back from the shadow's
        // started-service queue, so the service gets the same intent the app started.
        Intent intent = MyApplication.getInstance().getDownloadService();
        intent.putExtra("daily", video);
        app.startService(intent);
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric builds and creates the service without running it, so onHandleIntent can be
        // called directly below.
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
        // On a worker thread of its own, as an IntentService hands its intents on
        Thread worker = new Thread(() -> service.onHandleIntent(started));
        // A daemon thread cannot keep the test JVM alive if the download hangs past the join
        // timeout.
        worker.setDaemon(true);
        worker.start();
        worker.join(20000);
        assertFalse("the download still runs", worker.isAlive());
        // The service may hand its work to thread1; waiting for it too keeps the file and
        // notification checks from running before that work ends.
        if (service.thread1 != null) {
            service.thread1.join(20000);
        }
    }

    private Notification lastNotification() {
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        return all.get(all.size() - 1);
    }

    @Test
    public void oneStreamIsSavedAndResumedWithARange() throws Exception {
        byte[] video = bytes(5000, 1);
        served.put("/video.mp4", video);

        // The title and extension form the saved name clip.mp4. The "5000" matches the served
        // length, and the final false with a plain file URL takes the single-stream path.
        download(new Model_Video("clip", "mp4", "dailymotion.com", base + "/video.mp4", "5000", false));

        assertArrayEquals(video, Files.readAllBytes(new File(folder(), "clip.mp4").toPath()));
        // stat_sys_download_done on the latest notification marks the download as finished.
        assertEquals(android.R.drawable.stat_sys_download_done, lastNotification().getSmallIcon().getResId());

        // A file already holding the first 2000 bytes under the target name acts as an interrupted
        // download.
        File part = new File(folder(), "part.mp4");
        try (FileOutputStream out = new FileOutputStream(part)) {
            out.write(video, 0, 2000);
        }
        download(new Model_Video("part", "mp4", "dailymotion.com", base + "/video.mp4", "5000", false));

        // The resumed request must ask only for bytes after the 2000 on disk, and the file must
        // end up equal to the whole video.
        assertEquals("/video.mp4 bytes=2000-", requests.get(requests.size() - 1));
        assertArrayEquals(video, Files.readAllBytes(part.toPath()));
    }

    @Test
    public void aStreamThatEndsEarlyIsKeptForResumeAndNotReportedFinished() throws Exception {
        byte[] video = bytes(3000, 4);
        served.put("/short.mp4", video);

        // Only 3000 of the 5000 announced bytes are served; the received bytes must stay on disk,
        // and no notification at all may be posted.
        download(new Model_Video("short", "mp4", "dailymotion.com", base + "/short.mp4", "5000", false));

        assertArrayEquals(video, Files.readAllBytes(new File(folder(), "short.mp4").toPath()));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void fragmentsAreAppendedInOrderUntilTheServerHasNoMore() throws Exception {
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (int i = 1; i <= 3; i++) {
            // Fragment i has 1500 + i bytes from seed i (1501, 1502 and 1503), served as
            // /frag(i).ts; whole holds them concatenated in order.
            byte[] fragment = bytes(1500 + i, i);
            served.put("/frag(" + i + ").ts", fragment);
            whole.write(fragment);
        }

        // FRAGMENT in the URL is expected to become frag(1), frag(2) and so on, with the 404 for
        // frag(4) ending the run as the last request.
        download(new Model_Video("movie", "ts", "dailymotion.com", base + "/FRAGMENT.ts", "0", true));

        assertEquals("/frag(4).ts", requests.get(requests.size() - 1));
        assertArrayEquals(whole.toByteArray(), Files.readAllBytes(new File(folder(), "movie.ts").toPath()));
        // movie.dat in the cache dir holds fragment progress and must be deleted once the download
        // completes.
        assertFalse(new File(app.getCacheDir(), "movie.dat").exists());
        assertEquals(android.R.drawable.stat_sys_download_done, lastNotification().getSmallIcon().getResId());
    }

    @Test
    public void anEmptyProgressFileStartsAtTheFirstFragment() throws Exception {
        byte[] fragment = bytes(1500, 5);
        served.put("/frag(1).ts", fragment);
        // A first run that ended before it counted a fragment
        assertTrue(new File(app.getCacheDir(), "clip.dat").createNewFile());

        download(new Model_Video("clip", "ts", "dailymotion.com", base + "/FRAGMENT.ts", "0", true));

        // Only fragment 1 is saved, which shows the empty progress file was taken as a start from
        // frag(1); the file is then removed.
        assertArrayEquals(fragment, Files.readAllBytes(new File(folder(), "clip.ts").toPath()));
        assertFalse(new File(app.getCacheDir(), "clip.dat").exists());
    }

    @Test
    public void otherSitesAndNamesOutsideTheFolderAreNotSaved() throws Exception {
        served.put("/video.mp4", bytes(100, 3));

        // A host other than dailymotion.com and a title whose "../" would leave the folder must
        // both be refused before any request is sent.
        download(new Model_Video("other", "mp4", "example.com", base + "/video.mp4", "100", false));
        download(new Model_Video("../x", "mp4", "dailymotion.com", base + "/video.mp4", "100", false));

        assertTrue(requests.isEmpty());
        assertFalse(new File(folder(), "other.mp4").exists());
        // x.mp4 in the folder's parent is where the "../x" title would have landed.
        assertFalse(new File(folder().getParentFile(), "x.mp4").exists());
    }
}
