/*
 * SongsAdapter calls it with the song of the tapped row.
 */
package com.zalvavik.fastdownloader.interfaces;

import com.zalvavik.fastdownloader.model.SongsModel;

public interface OnAdapterItemClickListener {
    void onItemClick(SongsModel songsModel);
}
