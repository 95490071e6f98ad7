/*
 * Lists the device's audio files and controls a bound music playback service through a song list
 * and an expandable bottom-sheet player. onStart registers a noisy-audio receiver and binds the
 * service. Once it connects, the activity registers a media-controller callback and starts a
 * background task that queries the media store. Back on the UI thread, the task swaps the results
 * into the shared static song list, hands that list to the service as its queue and fills the
 * bottom sheet. Tapping a song reaches onUpdateService, which gives the service the list and the
 * chosen song and starts it with a new-song action. A handler refreshes the seek bar once a second
 * while the "isForeground" preference, set in onResume and cleared in onDestroy, is true.
 */
package com.zalvavik.fastdownloader.activity;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.zalvavik.fastdownloader.R;
import com.zalvavik.fastdownloader.Services.MusicPlayerService;
import com.zalvavik.fastdownloader.adapter.SongsAdapter;
import com.zalvavik.fastdownloader.interfaces.MusicPlayerServiceListener;
import com.zalvavik.fastdownloader.interfaces.OnAdapterItemClickListener;
import com.zalvavik.fastdownloader.model.SongsModel;
import com.zalvavik.fastdownloader.util.Constants;
import com.zalvavik.fastdownloader.util.Preferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both listener interfaces itself, so the adapter's row taps and the service-update
 * calls come back to methods of this activity.
 */
public class MusicActivity extends AppCompatActivity implements MusicPlayerServiceListener, OnAdapterItemClickListener {

    //Variables for binding service from activity.
    private String tag = "MyTag";
    private boolean isBound;
    /**
     * Assigned only in onServiceConnected. Because it is static, other classes share it and it
     * keeps its value across activity instances, so code here checks it for null before most uses.
     */
    public static MusicPlayerService musicPlayerService;
    /**
     * Holds this activity, set in onCreate, so onItemClick's call through it lands in this class's
     * onUpdateService.
     */
    private MusicPlayerServiceListener musicPlayerServiceListener;

    private int mAccent;
    private boolean sThemeInverted;

    //Static variables accessed from different helper classes and activity
    public static List<SongsModel> songsModels = new ArrayList<>();

    private Paint paint;
    RecyclerView recyclerView;
    private LinearLayout nothing;
    SongsAdapter songsAdapter;
    private CardView totalSongsCard;
    private TextView totalSongs;
    TextView text1, text2;

    //Bitmap variable to store favorite images.
    private Bitmap favorite;
    private Bitmap unFavorite;

    public static boolean back = false;

    //Bottom sheet variables
    private BottomSheetBehavior bottomSheet;
    private RelativeLayout bottomSheetLayout;
    private LinearLayout bottomSheetConstraintLayout;
    private RelativeLayout bottomPeek;
    private ImageView bottomSheetAlbumArt, bottomSheetFavorite, bottomSheetPlayPause;
    private ImageView bottomSheetRepeat, bottomSheetShuffle;
    private ImageView peekFavorite, peekPlayPause;
    private TextView bottomSheetSongName, bottomSheetSongArtist;
    private TextView peekSongName;
    private TextView bottomSheetSongDuration, bottomSheetSongCurrentPosition;
    private SeekBar bottomSheetSeekbar;
    private ImageView bottomPeekUpArrow;
    private Handler handler;
    /**
     * Written by setUpLastDetails and onMetadataChanged to track whichever song the bottom sheet
     * is showing, whether live or restored from preferences.
     */
    private SongsModel currentSongModel;
    Toolbar toolbar;

    //adview
    private AdView adView1;

    /**
     * onServiceConnected runs on the main thread some time after bindService in onStart. Songs are
     * loaded only after the service exists, because onPostExecute pushes the loaded queue into it.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.e(tag, "onServiceConnected: ");
            isBound = true;
            // The cast relies on the service returning its PlayerServiceBinder from onBind; the
            // binder gives back the service object itself, so the calls below are ordinary method
            // calls.
            MusicPlayerService.PlayerServiceBinder binderBridge = (MusicPlayerService.PlayerServiceBinder) service;
            musicPlayerService = binderBridge.getBoundService();
            // Registering here lets metadata and playback-state changes from the service drive the
            // bottom sheet. The callback is removed in onDestroy and in onBackPressed.
            musicPlayerService.getMediaControllerCompat().registerCallback(controllerCompatCallback);
            //load the songs from the media store once the service is bound.
            PopulateAsyncTask populateAsyncTask = new PopulateAsyncTask();
            // The task runs on every connection, so each rebind after onStart reloads the list
            // from the media store.
            populateAsyncTask.execute(getApplicationContext());
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Log.e(tag, "onServiceDisconnected: ");
            // musicPlayerService keeps its reference here; only the bound flag is cleared, which
            // stops onDestroy from unbinding again.
            isBound = false;
        }
    };

    /**
     * Applies AppTheme only when the stored active theme is -1; any other stored value leaves the
     * current theme as it is.
     */
    private void setActivityTheme() {
        int theme = Preferences.DefaultSettings.getActiveTheme(MusicActivity.this);
        if (theme == -1) {
            getTheme().applyStyle(R.style.AppTheme, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before loadBannerAds and the findViewById calls below, since they all look up
        // views in this layout.
        setContentView(R.layout.song);

        loadBannerAds();
        setSupportActionBar(findViewById(R.id.toolbar));

        try {
            musicPlayerServiceListener = this;
        } catch (Exception ex) {
            Log.d("TAG", "onAttach: " + ex.toString());
            Toast.makeText(getApplicationContext(), "Must Implement Service Listener", Toast.LENGTH_SHORT).show();
        }

        recyclerView = findViewById(R.id.recycler_view);
        totalSongsCard = findViewById(R.id.total_songs_card_view);
        totalSongs = findViewById(R.id.total_songs);
        nothing = findViewById(R.id.nothing_layout);

        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        // The adapter gets the static list object itself, so refilling that same list in
        // onPostExecute and calling notifyDataSetChanged updates the rows without building a new
        // adapter.
        songsAdapter = new SongsAdapter(getApplicationContext(), songsModels);
        recyclerView.setAdapter(songsAdapter);
        songsAdapter.setOnItemClickListener(this);


        // widgets from bottom sheet
        bottomSheetLayout = findViewById(R.id.bottom_sheet);
        bottomSheetConstraintLayout = findViewById(R.id.constraintLayout);
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottom_sheet is a
        // CoordinatorLayout child with a BottomSheetBehavior.
        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);

        bottomPeek = findViewById(R.id.bottom_sheet_peek);

        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);

        //peek bottom sheet widgets
        peekFavorite = findViewById(R.id.peek_favorite);
        peekPlayPause = findViewById(R.id.peek_play_pause);
        peekSongName = findViewById(R.id.peek_song_name);
        // A selected TextView with marquee ellipsizing scrolls long text. The position and
        // duration labels below are explicitly left unselected.
        peekSongName.setSelected(true);

        bottomPeekUpArrow = findViewById(R.id.bottom_peek_up_arrow);

        //bottom sheet progress,repeat,shuffle and favorite button
        bottomSheetAlbumArt = findViewById(R.id.bottom_sheet_album_art);
        bottomSheetFavorite = findViewById(R.id.bottom_sheet_favorite);
        bottomSheetPlayPause = findViewById(R.id.bottom_sheet_play_pause);
        bottomSheetSongName = findViewById(R.id.bottom_sheet_song_name);
        bottomSheetSongName.setSelected(true);
        bottomSheetSongArtist = findViewById(R.id.bottom_sheet_song_artist);
        bottomSheetSongArtist.setSelected(true);
        bottomSheetSeekbar = findViewById(R.id.bottom_sheet_seek_bar);
        bottomSheetRepeat = findViewById(R.id.bottom_sheet_repeat);
        bottomSheetShuffle = findViewById(R.id.bottom_sheet_shuffle);
        bottomSheetSongCurrentPosition = findViewById(R.id.bottom_sheet_song_current_position);
        bottomSheetSongCurrentPosition.setSelected(false);
        bottomSheetSongDuration = findViewById(R.id.bottom_sheet_song_duration);
        bottomSheetSongDuration.setSelected(false);

        // handler for changing value of seekbar after each second
        handler = new Handler();

        // The fromUser flag b filters out the setProgress calls made by setUpLastDetails and the
        // once-a-second update, so only a drag by the user seeks the service. Progress is in
        // milliseconds, because the bar's max is set from the song duration.
        bottomSheetSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //changes the position of the song number i.e 0:1 to 3:45 with respect to seekbar
                //progress
                if (musicPlayerService != null && b) {
                    musicPlayerService.seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("strrrr", "scs");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("strrrr1", "scs");
            }
        });

        //for sliding up and down bottom sheet
        bottomSheetLayout.setOnClickListener(view -> {
            // A tap only switches between expanded and collapsed; while the sheet is dragging or
            // settling, a tap does nothing.
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        //callBacks when bottom sheet state changes
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                Log.e("strsrrr", "scsds");

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                //to set up arrow at the bottom peek when sliding the bottom sheet
                bottomPeekUpArrow.setRotation(slideOffset * 180);

                //fade out the peek faster than the expanded layout fades in
                bottomPeek.setAlpha(1 - slideOffset * 1.5f);
                // slideOffset runs from 0 when collapsed to 1 when expanded. At 0.5, for example,
                // the peek alpha is 1 - 0.75 = 0.25 and the full layout's alpha is 0.6. The peek
                // reaches alpha 0 at an offset of about 0.67, while the arrow has turned 120
                // degrees.
                bottomSheetConstraintLayout.setAlpha(slideOffset * 1.2f);
            }
        });

    }

    /**
     * A non-static inner class, so onPostExecute can reach the activity's adapter, views and
     * helper methods directly.
     */
    public class PopulateAsyncTask extends AsyncTask<Context, Void, Void> {
        // The songs are read into this list off the UI thread and handed to the shown list in
        // onPostExecute, on the UI thread.
        private final List<SongsModel> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Context... contexts) {
            Uri music_uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // With a null projection, selection and sort order, the query returns every column of
            // every row in the external audio table, in the provider's default order.
            // ContentResolver.query may return null, hence the checks below.
            Cursor music_cursor = contexts[0].getContentResolver().query(music_uri, null, null, null, null);

            // On a fresh cursor, moveToNext moves to the first row. This one call both tests for
            // an empty result and positions the cursor for the do-while, so an empty table leaves
            // loaded empty.
            if (music_cursor != null && music_cursor.moveToNext()) {

                // getting the index number for the columns that we need
                int title = music_cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                int albumName = music_cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                int albumId = music_cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
                int artistName = music_cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                int path = music_cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                int duration = music_cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);

                do {
                    // getting the actual required details using above index values
                    String titleName = music_cursor.getString(title);
                    String album = music_cursor.getString(albumName);
                    long songAlbumId = music_cursor.getLong(albumId);
                    String artist = music_cursor.getString(artistName);
                    String filePath = music_cursor.getString(path);
                    long songDuration = music_cursor.getLong(duration);


                    //finally add that song to a model and then to arrayList
                    SongsModel songsModel = new SongsModel(titleName, album, songAlbumId, artist, "", filePath, songDuration);
                    loaded.add(songsModel);

                } while (music_cursor.moveToNext());
            }
            if (music_cursor != null) {
                // Closed on both the empty and the filled path, because this null check is
                // separate from the row check above.
                music_cursor.close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Replacing the contents on the UI thread means the list the adapter draws from
            // changes only here, right before notifyDataSetChanged.
            songsModels.clear();
            songsModels.addAll(loaded);
            songsAdapter.notifyDataSetChanged();
            // With no songs, the count, queue and bottom sheet are left as they were.
            if (songsModels.size() > 0) {
                totalSongs.setText("Total Songs " + songsModels.size());
                startTotalSongsCardAnimation();
                // The queue is handed to the service before setUpLastDetails, which may read the
                // service's playing state.
                setQueueListInService();
                setUpLastDetails();
            }
            Log.e("strrr", "sdasdasd");
        }

    }

    @Override
    public void onItemClick(SongsModel songsModel) {
        // After the call through the listener, setUpLastDetails refreshes the sheet from whatever
        // state the service reports at that moment; later changes arrive through
        // onMetadataChanged.
        musicPlayerServiceListener.onUpdateService(songsModel);
        setUpLastDetails();
    }

    /**
     * After a 4000 ms delay, slides the total-songs card to translationY -100 pixels over 5000 ms.
     * It starts each time a non-empty load finishes.
     */
    private void startTotalSongsCardAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(totalSongsCard, "translationY", -100);
        animator.setStartDelay(4000);
        animator.setDuration(5000);
        animator.start();
    }

    /**
     * Fills the bottom sheet from one of two sources: live values from the service when it is
     * playing, otherwise the last song saved in preferences with its saved position. With neither,
     * the sheet and text2 are hidden. The shuffle and repeat icons are refreshed in every case.
     */
    public void setUpLastDetails() {

        boolean isShuffle = Preferences.DefaultSettings.getShuffleState(MusicActivity.this);


        if (musicPlayerService != null && musicPlayerService.isPlaying()) {


            // Only this playing branch starts the once-a-second seek bar updates; the saved-song
            // branch sets the progress once.
            if (bottomSheetLayout.getVisibility() == View.GONE) {
                bottomSheetLayout.setVisibility(View.VISIBLE);
                text2.setVisibility(View.VISIBLE);
            }

            setFavoritesDrawable(musicPlayerService.isFavorite());
            peekSongName.setText(musicPlayerService.getSongName());
            bottomSheetSongName.setText(musicPlayerService.getSongName());
            bottomSheetSongArtist.setText(musicPlayerService.getArtistName());
            bottomSheetSeekbar.setMax(musicPlayerService.getDuration());
            bottomSheetSongDuration.setText(Constants.convertMilliseconds(musicPlayerService.getDuration()));
            setAlbumArt(musicPlayerService.getAlbumId());
            updateSeekBarProgress();
            setPlayPauseDrawable(true);
            currentSongModel = musicPlayerService.getSongModel();

        } else {
            SongsModel songsModel = Preferences.SongDetails.getLastSongDetails(MusicActivity.this);

            if (songsModel != null) {
                setFavoritesDrawable(songsModel.isFavorite());
                peekSongName.setText(songsModel.getTitle());
                bottomSheetSongName.setText(songsModel.getTitle());
                bottomSheetSongArtist.setText(songsModel.getArtist());
                int lastSongCurrentPosition = Preferences.SongDetails.getLastSongCurrentPosition(MusicActivity.this);
                bottomSheetSeekbar.setMax((int) songsModel.getDuration());
                // The saved position is shown against the saved duration. For example, a 240000 ms
                // song saved at 60000 ms puts the thumb a quarter of the way along the bar.
                bottomSheetSeekbar.setProgress(lastSongCurrentPosition);

                bottomSheetLayout.setVisibility(View.VISIBLE);
                text2.setVisibility(View.VISIBLE);

                bottomSheetSongDuration.setText(Constants.convertMilliseconds(songsModel.getDuration()));
                bottomSheetSongCurrentPosition.setText(Constants.convertMilliseconds(lastSongCurrentPosition));
                setAlbumArt(songsModel.getAlbumId());
                setQueueListInService();
                currentSongModel = songsModel;
            } else {
                bottomSheetLayout.setVisibility(View.GONE);
                text2.setVisibility(View.GONE);
            }

            // Both non-playing cases show the play icon, including a service that exists but is
            // paused.
            setPlayPauseDrawable(false);

        }
        addObserverOnFavorite();
        setShuffleDrawable(isShuffle);

        setRepeatDrawable(Preferences.DefaultSettings.getRepeatState(MusicActivity.this));

    }

    public void addObserverOnFavorite() {
        if (musicPlayerService != null && musicPlayerService.getSongModel() != null) {
            String path = musicPlayerService.getSongPath();
        } else {
            String path = Preferences.SongDetails.getLastSongDetails(MusicActivity.this) != null ? Preferences.SongDetails.getLastSongDetails(MusicActivity.this).getPath() : null;

        }
    }

    /*handler to change seekBarTime*/
    public void updateSeekBarProgress() {

        // The foreground flag is read from default shared preferences on every pass. onPause does
        // not change it, so it stays true from onResume until onDestroy writes false.
        boolean isActivityInForeground = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("isForeground", false);
        // Passes are posted on a Handler created on the main thread, so runOnUiThread runs the
        // lambda immediately rather than queuing it.
        runOnUiThread(() -> updateSeekBarProgressOnUiThread(isActivityInForeground));

    }

    private void updateSeekBarProgressOnUiThread(boolean isActivityInForeground) {
        // While the service is paused or the flag is false, the labels keep their last values, but
        // the pass below still reschedules itself.
        if (musicPlayerService != null && musicPlayerService.isPlaying() && isActivityInForeground) {
            int mCurrentPosition = musicPlayerService.getCurrentPosition();
            bottomSheetSongCurrentPosition.setText(Constants.convertMilliseconds(mCurrentPosition));
            bottomSheetSeekbar.setProgress(mCurrentPosition);
        }
        // Every pass schedules the next one 1000 ms later, until onDestroy removes it. Each call to
        // updateSeekBarProgress from setUpLastDetails or onMetadataChanged starts another chain
        // alongside any running one.
        handler.postDelayed(this::updateSeekBarProgress, 1000);
    }

    /**
     * onMetadataChanged rebuilds a full SongsModel with Gson from the JSON string the service
     * stores under "song_model_object", then updates the peek and the expanded sheet from it.
     */
    private MediaControllerCompat.Callback controllerCompatCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            if (bottomSheetLayout.getVisibility() == View.GONE) {
                bottomSheetLayout.setVisibility(View.VISIBLE);
            }
            Gson gson = new Gson();
            SongsModel songsModel = gson.fromJson(metadata.getString("song_model_object"), SongsModel.class);
            setFavoritesDrawable(songsModel.isFavorite());
            setAlbumArt(songsModel.getAlbumId());
            peekSongName.setText(songsModel.getTitle());
            bottomSheetSongName.setText(songsModel.getTitle());
            bottomSheetSongArtist.setText(songsModel.getArtist());
            // The bar's max comes from the service's current duration, while the duration label
            // below uses the duration stored in the decoded model.
            bottomSheetSeekbar.setMax(musicPlayerService.getDuration());
            bottomSheetSongDuration.setText(Constants.convertMilliseconds(songsModel.getDuration()));
            addObserverOnFavorite();
            updateSeekBarProgress();
            // The timestamp is set on the copy decoded from the JSON, which then becomes
            // currentSongModel.
            songsModel.setLastAccessedTimestamp(new Date().getTime());
            currentSongModel = songsModel;
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // Any state other than STATE_PLAYING, such as paused, buffering or stopped, shows the
            // play icon.
            setPlayPauseDrawable(state.getState() == PlaybackStateCompat.STATE_PLAYING);
        }
    };

    /**
     * ACTION_AUDIO_BECOMING_NOISY is broadcast when audio output is about to switch to the
     * speaker, for example when headphones are unplugged. Playback is paused only if it is
     * currently playing.
     */
    private BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (musicPlayerService != null && musicPlayerService.isPlaying()) {
                musicPlayerService.pause();
            }
        }
    };

    /**
     * Sends the action through startService, so it reaches the service's onStartCommand; binding
     * alone does not deliver these commands.
     */
    private void startMyService(String action) {
        Intent mServiceIntent = new Intent(MusicActivity.this, MusicPlayerService.class);
        mServiceIntent.setAction(action);
        startService(mServiceIntent);
    }

    /**
     * Gives the service the whole current list, the chosen song and the shuffle flag; both
     * branches pass the same value as isShuffleOn. The from-favorites flag is cleared before the
     * new-song action is sent.
     */
    @Override
    public void onUpdateService(SongsModel songsModel) {
        boolean isShuffleOn = Preferences.DefaultSettings.getShuffleState(MusicActivity.this);//get from shared pref

        if (isShuffleOn) {
            musicPlayerService.setSongDetails(songsModels, songsModel, true);
        } else {
            musicPlayerService.setSongDetails(songsModels, songsModel, false);
        }
        Log.d(tag, "onUpdateService: shuffle state = " + isShuffleOn);

        musicPlayerService.setPlayingFromFav(false);
        startMyService("intent_action_new_song");

    }

    @Override
    public void onPlayFromFavorites(SongsModel songsModel, boolean isLastSongFromFav) {

    }

    public void showCurrentSongMenu(View view) {
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.e(tag, "onStart: MusicActivity");
        IntentFilter filter = new IntentFilter(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(mNoisyReceiver, filter);
        Intent intent = new Intent(this, MusicPlayerService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. onServiceConnected follows
        // asynchronously, so musicPlayerService can still be null just after this returns.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);

    }


    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // apply updates the in-memory preference at once and writes to disk later, so the next
        // seek-bar pass already reads true.
        editor.putBoolean("isForeground", true).apply();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy: MusicActivity");
        // Passing null removes every pending pass posted on this handler, which ends all the
        // parallel update chains at once.
        handler.removeCallbacksAndMessages(null);
        if (musicPlayerService != null) {
            // The controller callback is removed before unbinding, while the static service
            // reference is still available.
            musicPlayerService.getMediaControllerCompat().unregisterCallback(controllerCompatCallback);
        }
        if (isBound) {
            unbindService(mServiceConnection);
            isBound = false;
        }

        if (adView1 != null) {
            adView1.destroy();
        }

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("isForeground", false).apply();
        // Pairs with the registration in onStart.
        unregisterReceiver(mNoisyReceiver);
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an expanded sheet. Only a press while the sheet is not
        // expanded removes the controller callback and finishes the activity.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            if (musicPlayerService != null) {
                musicPlayerService.getMediaControllerCompat().unregisterCallback(controllerCompatCallback);
            }
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true still tells the framework to show the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false hands every item back to the framework's default handling.
        return false;
    }


    /**
     * With no album art, shows the placeholder icon with 30 pixels of padding on each side. When
     * art is found, the background and padding are cleared so the bitmap fills the view.
     */
    public void setAlbumArt(long albumId) {
        Bitmap albumArt = Constants.getAlbumArt(this, albumId);
        if (albumArt != null) {
            bottomSheetAlbumArt.setImageBitmap(albumArt);
            bottomSheetAlbumArt.setBackground(null);
            bottomSheetAlbumArt.setPadding(0, 0, 0, 0);
        } else {
            bottomSheetAlbumArt.setImageResource(R.drawable.musicicn);
            bottomSheetAlbumArt.setPadding(30, 30, 30, 30);

        }
    }

    public void setQueueListInService() {
        boolean isShuffleOn = Preferences.DefaultSettings.getShuffleState(getApplicationContext());
        // Reads the current shuffle flag each time, so the service always gets the full list
        // together with the setting in force when this is called.
        musicPlayerService.setSongsQueueList(isShuffleOn, songsModels);
    }

    private void setFavoritesDrawable(boolean value) {
        // Uses the same drawable for both views, so the peek and the expanded sheet always show
        // the same favorite state.
        int star = value ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off;
        peekFavorite.setImageResource(star);
        bottomSheetFavorite.setImageResource(star);
    }

    public void onClickPreviousButton(View view) {
        Log.e("sadstrrsrr", "" + view);
        if (musicPlayerService != null) {
            musicPlayerService.playPrevious();
        }
    }

    public void onClickPlayPauseButton(View view) {
        Log.e("strrsrsdar", "" + view);
        // Play and pause go through startService actions, whereas previous and next call the
        // service directly.
        if (musicPlayerService.isPlaying()) {
            startMyService("intent_action_pause");
        } else {
            startMyService("intent_action_play");
        }
    }

    public void onClickNextButton(View view) {
        Log.e("strasasdrsrr", "" + view);
        if (musicPlayerService != null) {
            musicPlayerService.playNext();
        }
    }

    public void onClickFavoriteButton(View view) {
        Log.e("stasdsarrsrr", "" + view);
        boolean isFavorite = false;
        // With a song loaded in the service, flips both the model and the service's favorite
        // state. Otherwise it flips the last song saved in preferences. The icon is then set from
        // the value read before the flip, negated.
        if (musicPlayerService != null && musicPlayerService.getSongModel() != null) {
            isFavorite = musicPlayerService.isFavorite();
            musicPlayerService.getSongModel().setFavorite(!isFavorite);
            musicPlayerService.setFavorite(!isFavorite);
        } else {

            // Saved details are read twice: once for the current flag, and once for the object
            // that is changed and written back.
            isFavorite = Preferences.SongDetails.getLastSongDetails(MusicActivity.this).isFavorite();
            SongsModel songsModel = Preferences.SongDetails.getLastSongDetails(MusicActivity.this);
            songsModel.setFavorite(!isFavorite);
            Preferences.SongDetails.setLastSongDetails(MusicActivity.this, songsModel);

        }
        setFavoritesDrawable(!isFavorite);
    }

    public void onClickRepeatButton(View view) {
        Log.e("strrssadsarr", "" + view);


        // Traced case by case: 101 goes to REPEAT_QUEUE, REPEAT_QUEUE goes to REPEAT_SONG, and
        // REPEAT_SONG or any other stored value falls to 101.
        int repeat = Preferences.DefaultSettings.getRepeatState(MusicActivity.this);

        // cycle the repeat state: 101 -> 102 -> 100 -> 101
        switch (repeat) {
            case 101:
                repeat = MusicPlayerService.REPEAT_QUEUE;
                break;
            case MusicPlayerService.REPEAT_QUEUE:
                repeat = MusicPlayerService.REPEAT_SONG;
                break;
            default:
                repeat = 101;
                break;
        }
        Preferences.DefaultSettings.setRepeatState(MusicActivity.this, repeat);

        setRepeatDrawable(repeat);

        if (musicPlayerService != null && musicPlayerService.isPlaying()) {
            // Looping is only changed while the service is playing; otherwise the stored
            // preference is the only thing updated.
            musicPlayerService.setLooping(repeat == MusicPlayerService.REPEAT_SONG);
        }
    }

    public void onClickShuffleButton(View view) {
        Log.e("strrsasrr", "" + view);
        boolean shuffle = Preferences.DefaultSettings.getShuffleState(MusicActivity.this);
        if (!shuffle) {
            Preferences.DefaultSettings.setShuffleState(MusicActivity.this, true);
            setShuffleDrawable(true);
        } else {
            Preferences.DefaultSettings.setShuffleState(MusicActivity.this, false);
            setShuffleDrawable(false);
        }

        // The queue is sent again after the toggle, so the service gets the list together with the
        // new shuffle flag.
        setQueueListInService();
    }

    private void setPlayPauseDrawable(boolean value) {
        peekPlayPause.setImageResource(value ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        bottomSheetPlayPause.setImageResource(value ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void setRepeatDrawable(int repeat) {
        // Any value other than the two named constants, 101 included, shows the repeat-off icon.
        bottomSheetRepeat.setImageResource(repeat == MusicPlayerService.REPEAT_SONG ? R.drawable.ic_repeat_one
                : repeat == MusicPlayerService.REPEAT_QUEUE ? R.drawable.ic_repeat_all : R.drawable.ic_repeat_off);
    }

    private void setShuffleDrawable(boolean value) {
        bottomSheetShuffle.setImageResource(value ? R.drawable.ic_shuffle_on : R.drawable.ic_shuffle_off);
    }

    /**
     * Builds a 50 dp banner from the placement ID string resource, adds it to banner_container and
     * requests an ad. The view is destroyed in onDestroy.
     */
    private void loadBannerAds() {
        // Instantiate an AdView object.
        adView1 = new AdView(this, getResources().getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView1);

        // Request an ad
        adView1.loadAd();

    }

}
