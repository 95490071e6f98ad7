/*
 * Two callbacks, each taking a song; the second also takes a flag.
 */
package com.zalvavik.fastdownloader.interfaces;

import com.zalvavik.fastdownloader.model.SongsModel;

public interface MusicPlayerServiceListener {
    void onUpdateService(SongsModel songsModel);

    void onPlayFromFavorites(SongsModel songsModel, boolean isLastSongFromFav);
}
