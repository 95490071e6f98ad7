package com.zalvavik.fastdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalvavik.fastdownloader.Services.MusicPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's part of a run under Robolectric, for the start and the tests: the media store
 * (a provider for the authority "media"), the system's binding of MusicPlayerService, media
 * playback info for the song files, and the delivery of start commands.
 */
public final class DeviceHost {
    private DeviceHost() {
    }

    /** Registers an empty media store and binds MusicPlayerService; returns the bound service. */
    public static MusicPlayerService setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.TABLES.clear();
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        // Background work of the app's AsyncTasks runs at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(app, MusicPlayerService.class);
        MusicPlayerService service = Robolectric.buildService(MusicPlayerService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicPlayerService.class), service.onBind(intent));
        return service;
    }

    /** Adds an audio row to the media store, and the file's playback info for MediaPlayer. */
    public static void addSong(String title, String artist, String path, long durationMs) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.ALBUM, "Album");
        row.put(MediaStore.Audio.Media.ALBUM_ID, 1L);
        row.put(MediaStore.Audio.Media.ARTIST, artist);
        row.put(MediaStore.Audio.Media.DATA, path);
        row.put(MediaStore.Audio.Media.DURATION, durationMs);
        addRow(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
    }

    public static void addRow(Uri uri, ContentValues row) {
        MediaStoreProvider.TABLES.computeIfAbsent(uri.getPath(), k -> new ArrayList<>()).add(row);
    }

    public static List<ContentValues> rows(Uri uri) {
        return MediaStoreProvider.TABLES.getOrDefault(uri.getPath(), new ArrayList<>());
    }

    /** Delivers the start commands that the app sent, in order, to the running service. */
    public static void deliverStartCommands(Service service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, 1);
        }
    }

    /** The media store: rows by content path; a query answers all rows, a delete takes "column=?". */
    public static class MediaStoreProvider extends ContentProvider {
        static final Map<String, List<ContentValues>> TABLES = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<ContentValues> rows = rows(uri);
            String[] columns = rows.isEmpty() ? new String[0] : rows.get(0).keySet().toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : columns) {
                    builder.add(row.get(column));
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            String column = selection.substring(0, selection.indexOf('='));
            List<ContentValues> rows = rows(uri);
            int before = rows.size();
            rows.removeIf(row -> selectionArgs[0].equals(row.getAsString(column)));
            return before - rows.size();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
