/*
 * Downloads a video described by a serialized model in the intent and writes it into a public
 * external-storage folder named after the app, showing its state as a notification. onHandleIntent
 * acts only when the model's website contains "dailymotion.com", and then picks one of two paths.
 * The first streams one URL, resuming with an HTTP Range header. The second fetches numbered
 * fragments on a separate thread, appending each one and recording the count in a cache file so a
 * later run resumes. Each path first builds a DownloadNotifier, which fills the notification
 * fields that both paths later use to notify or cancel.
 */
package com.zalvavik.fastdownloader.Services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zalvavik.fastdownloader.R;
import com.zalvavik.fastdownloader.model.Model_Video;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;

public class DownloadService extends IntentService {
    public static volatile boolean shouldstop = false;
    public static volatile String shouldstopString = "";
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private String type;
    private String totalFileSize;
    /**
     * Static, so the target file, expected size and resume offset are shared by every instance of
     * the service rather than kept per download.
     */
    private static File downloadFile;
    private static long totalSize;
    private static long prevDownloaded;
    private DownloadNotifier downloadNotifier;
    private static long downloadSpeed;
    private static boolean chunked;
    private static ByteArrayOutputStream bytesOfChunk;

    /**
     * Set by onDestroy and read by the single-stream loop before each block, so destroying the
     * service ends that loop early.
     */
    boolean stop = false;
    Thread thread1;
    Model_Video model;
    ArrayList<Integer> list_index = new ArrayList<>();
    ArrayList<Integer> max_download = new ArrayList<>(2);
    int one = 0;
    String fileName;
    /**
     * Derived from "title.type" in DownloadNotifier, so the same file always reuses one
     * notification slot.
     */
    int notificationId;
    String id;
    String link;


    public DownloadService() {
        super("Download Service");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onHandleIntent runs on a worker thread, so this flag is only seen at the next check in
        // the streaming loop.
        stop = true;

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Replaced on every intent; it is null when the intent carries no "list" extra.
        list_index = intent.getIntegerArrayListExtra("list");
        model = (Model_Video) intent.getSerializableExtra("daily");


        // An intent without a "daily" model, or whose website lacks "dailymotion.com", does
        // nothing.
        if (model != null) {
            if (model.isChunk() && model.getWebsite().contains("dailymotion.com")) {
                // Returns as soon as the fragment thread starts, so onHandleIntent finishes while
                // fragments are still downloading.
                handleChunkedDownload(intent, model.getV_title(), model.getType(), model.getWebsite(), model.getStr_thumb());
            } else if (!model.isChunk() && model.getWebsite().contains("dailymotion.com")) {
                handleWithoutChunkDownload(intent, model);
            }
        }
    }

    /**
     * The body reads the field model, which onHandleIntent set to the same object it passes here
     * as model_video.
     */
    private void handleWithoutChunkDownload(Intent intent, final Model_Video model_video) {
        this.downloadNotifier = new DownloadNotifier(intent);
        prevDownloaded = 0;

        try {

            // The model's str_path holds the expected byte count; text that is not a number throws
            // NumberFormatException, which neither catch block below handles.
            totalSize = Long.parseLong(model.getStr_path());
            // In this path str_thumb holds the media URL itself.
            URL url = new URL(this.model.getStr_thumb());
            URLConnection connection = url.openConnection();

            final String fullName = model.getV_title() + "." + this.model.getType();

            final File directory = Environment.getExternalStoragePublicDirectory(this.getString(R.string.app_name));
            // The folder counts as ready when it already exists or mkdir creates it; mkdir makes
            // only the last level of the path.
            boolean isDirReady = directory.exists() || directory.mkdir() || directory.createNewFile();

            if (isDirReady) {
                downloadNotifier.notifyDownloading();
                FileOutputStream fos = null;

                // A title such as "../x" resolves outside the folder, so resolveInside throws and
                // the IOException handler below prints it.
                downloadFile = resolveInside(Environment.getExternalStoragePublicDirectory(this.getString(R.string.app_name)), fullName);

                if (connection != null) {
                    if (downloadFile.exists()) {
                        // Resume from the bytes already on disk
                        prevDownloaded = downloadFile.length();
                        // Example: a 3000-byte partial file sends "bytes=3000-", and a 206 reply
                        // carries only the rest, which the append-mode stream adds after the
                        // existing bytes.
                        connection.setRequestProperty("Range", "bytes=" + downloadFile.length() + "-");
                        connection.connect();
                        fos = new FileOutputStream(downloadFile.getAbsolutePath(), true);
                        // The cast requires an http or https URL.
                        if (((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_OK) {
                            // The server ignored the Range and sends the whole file again
                            fos.getChannel().truncate(0);
                            prevDownloaded = 0;
                        }
                    } else {
                        connection.connect();
                        // If the file cannot be created, fos stays null, so no bytes are fetched,
                        // although the media scan below still runs.
                        if (downloadFile.createNewFile()) {
                            fos = new FileOutputStream(downloadFile.getAbsolutePath(), true);
                        }
                    }

                    if (fos != null && downloadFile.exists()) {
                        InputStream input = connection.getInputStream();
                        ReadableByteChannel rbc = Channels.newChannel(input);
                        FileChannel foc = fos.getChannel();

                        // The stream ends when the file reaches the parsed size, when onDestroy
                        // sets stop, or when the server sends no more bytes.
                        while (downloadFile.length() < totalSize) {
                            if (stop){
                                break;
                            }
                            // Each call moves at most 1024 bytes; a call that moves none ends the
                            // loop.
                            if (foc.transferFrom(rbc, 0, 1024) == 0) {
                                break;
                            }
                            if (downloadFile == null) {
                                return;
                            }
                        }
                        rbc.close();
                        input.close();
                        fos.flush();
                        fos.close();
                        foc.close();
                        // A stopped or short download leaves the partial file for a later resume.
                        if (downloadFile.length() < totalSize) {
                            // notificationManager and notificationId were filled by the
                            // DownloadNotifier constructor, so this removes the ongoing
                            // notification rather than marking it finished.
                            notificationManager.cancel(notificationId);
                            return;
                        }
                        downloadNotifier.notifyDownloadFinished();
                    }

                    // Registers the file with the media store so gallery apps can list it; the
                    // completion listener does nothing.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{downloadFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                }
            } else {
                Log.e("VDInfo", "directory doesn't exist");
            }
        } catch (FileNotFoundException e) {
            // HttpURLConnection raises FileNotFoundException for responses such as 404, so a
            // missing resource only logs.
            Log.i("VDInfo", "link: not found");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * link is a URL template containing "FRAGMENT". The loop runs on its own thread, never checks
     * stop, and its failures are only logged, since nothing outside the thread observes them.
     */
    private void handleChunkedDownload(final Intent intent, final String title, final String type, final String web, final String link) {

        this.downloadNotifier = new DownloadNotifier(intent);

         this.thread1 = new Thread(new Runnable() {
            public void run() {
                try {

                    final File directory = Environment.getExternalStoragePublicDirectory(getString(R.string.app_name));
                    boolean isDirReady = directory.exists() || directory.mkdir() || directory.createNewFile();

                    if (isDirReady) {
                        downloadNotifier.notifyDownloading();
                        long totalChunk = 0;
                        // The progress file keeps the number of chunks already downloaded
                        File progressFile = resolveInside(getCacheDir(), title + ".dat");
                        File videoFile = resolveInside(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), title + "." + type);
                        // An existing progress file means a previous run stopped part way, so the
                        // count it holds becomes the resume point.
                        if (progressFile.exists()) {
                            FileInputStream is = new FileInputStream(progressFile);
                            DataInputStream ds = new DataInputStream(is);
                            // The stored count is the number of fragments already appended, so
                            // fragment totalChunk + 1 is fetched next. A file that a run left
                            // empty counts none.
                            try {
                                totalChunk = ds.readLong();
                            } catch (EOFException e) {
                                totalChunk = 0;
                            }
                            Log.e("TotalChunk", String.valueOf(totalChunk));
                            ds.close();
                            is.close();
                            if (!videoFile.exists() && !videoFile.createNewFile()) {
                                Log.e("VDInfo", "can not create file for download");
                            }
                        } else {
                            // A video file with no progress file is taken as already complete;
                            // because no progress file is created, the fetch loop below is
                            // skipped.
                            if (videoFile.exists()) {
                                downloadNotifier.notifyDownloadFinished();
                            } else {
                               // A fresh download needs both files, since the loop below runs only
                               // when both exist.
                               if( !videoFile.createNewFile())
                                Log.e("VDInfo", "can not create file for download");
                                if (!progressFile.createNewFile()) {
                                    Log.e("VDInfo", "can not create progressFile");
                                }
                            }
                        }
                        if (videoFile.exists() && progressFile.exists()) {
                            String nextChunk;
                            while (true) {
                                // web must equal "dailymotion.com" exactly; any other value, such
                                // as a longer host name, gives null, which the next step treats as
                                // completion.
                                switch (web) {
                                    case "dailymotion.com":
                                        // Example: with totalChunk 0 the first request is for
                                        // frag(1).
                                        nextChunk = getNextChunkWithDailymotionRule(link, totalChunk);
                                        Log.e("Morgan", "chunkUrl    " + nextChunk);
                                        break;
                                    default:
                                        nextChunk = null;
                                        break;
                                }
                                if (nextChunk == null) {
                                    if (!progressFile.delete()) {
                                        Log.i("VDInfo", "can't delete progressFile");
                                    }

                                    downloadNotifier.notifyDownloadFinished();
                                    break;
                                }

                                // The whole fragment is collected in memory first, so a failed
                                // request leaves both the video file and the stored count
                                // untouched.
                                ByteArrayOutputStream os = new ByteArrayOutputStream();
                                try {
                                    // Connecting may take up to 20 s and each read up to 60 s; a
                                    // timeout raises an IOException and is handled by the
                                    // IOException branch below.
                                    URLConnection connection = new URL(nextChunk).openConnection();
                                    ((HttpURLConnection) connection).setConnectTimeout(20000);
                                    ((HttpURLConnection) connection).setReadTimeout(60000);
                                    if (connection != null) {
                                        InputStream input = connection.getInputStream();
                                        ReadableByteChannel rbc = Channels.newChannel(input);
                                        WritableByteChannel wbc = Channels.newChannel(os);
                                        while (true) {
                                            ByteBuffer buffer = ByteBuffer.allocateDirect(1024);
                                            // read returns -1 only at the end of the stream, which
                                            // marks the fragment as fully received.
                                            if (rbc.read(buffer) == -1) {
                                                break;
                                            }
                                            // flip limits the buffer to the bytes just read, so
                                            // write sends exactly those bytes.
                                            buffer.flip();
                                            wbc.write(buffer);
                                        }
                                        // The fragment is appended before the count is rewritten,
                                        // so the stored count never exceeds the fragments on disk.
                                        FileOutputStream fos = new FileOutputStream(videoFile, true);
                                        fos.write(os.toByteArray());
                                        fos.close();
                                        FileOutputStream fos2 = new FileOutputStream(progressFile, false);
                                        DataOutputStream dos = new DataOutputStream(fos2);
                                         // Pre-increment stores the new total, e.g. 0 becomes 1
                                         // after frag(1), so the next request is frag(2).
                                         dos.writeLong(++totalChunk);
                                        dos.close();
                                        fos2.close();
                                        Log.i("VDInfo", "downloaded chunk " + totalChunk + ": " + nextChunk);
                                        rbc.close();
                                        input.close();
                                        os.close();
                                    }
                                } catch (FileNotFoundException e) {
                                    // No further fragment: the download is complete
                                    if (!progressFile.delete()) {
                                        Log.i("VDInfo", "can't delete progressFile");
                                    }
                                    downloadNotifier.notifyDownloadFinished();
                                    Log.e("morgan", "error1  " + e.toString());
                                    break;
                                } catch (IOException e) {
                                    Log.e("morgan", "error  " + e.toString());
                                    e.printStackTrace();
                                    // The progress file stays, so a later run goes on from here
                                    notificationManager.cancel(notificationId);
                                    break;
                                }
                            }
                        }
                        // Runs after the loop ends, whether the download finished, failed or was
                        // skipped.
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{videoFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                    } else {
                        downloadNotifier.notifyDownloadFinished();
                        Log.e("VDInfo", "directory doesn't exist");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
          });
        thread1.start();
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * stops a sibling such as "/x/app2" from passing as inside the base "/x/app".
     */
    private static File resolveInside(File base, String name) throws IOException {
        File file = new File(base, name);
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    private String getNextChunkWithDailymotionRule(String link, long totalChunk) {
        // Every "FRAGMENT" in the template is replaced, e.g. totalChunk 2 turns ".../FRAGMENT"
        // into ".../frag(3)"; a link without that word yields the same URL on each call.
        return link.replaceAll("FRAGMENT", "frag(" + (totalChunk + 1) + ")");
    }

    /**
     * Posts the download's notification: ongoing while it runs, replaced by a finished one.
     */
    private class DownloadNotifier {
        private static final String CHANNEL_ID = "downloads";

        /**
         * Writes the outer fileName, type, notificationId, notificationManager and
         * notificationBuilder, so it must run before either download path notifies or cancels.
         */
        DownloadNotifier(Intent intent) {
            Model_Video video = (Model_Video) intent.getSerializableExtra("daily");
            fileName = video.getV_title();
            type = video.getType();
            // hashCode may be negative; the id stays the same for the same file, so the finished
            // notification replaces the ongoing one.
            notificationId = (fileName + "." + type).hashCode();
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8.0 (API 26); creating a channel whose
            // id already exists does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            notificationBuilder = new NotificationCompat.Builder(DownloadService.this, CHANNEL_ID)
                    .setContentTitle(fileName + "." + type);
        }

        /**
         * Progress (0, 0, true) shows an indeterminate bar, and ongoing keeps the user from
         * swiping it away while the download runs.
         */
        void notifyDownloading() {
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentText("Downloading")
                    .setProgress(0, 0, true)
                    .setOngoing(true);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

        void notifyDownloadFinished() {
            // Progress (0, 0, false) removes the bar, and clearing ongoing lets the user dismiss
            // the finished notice.
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentText("Download finished")
                    .setProgress(0, 0, false)
                    .setOngoing(false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }
}
