package com.zalvavik.fastdownloader.model;

/**
 * A song of the device's music library. It travels as Gson JSON: in the player service's session
 * metadata and as the kept last song.
 */
public class SongsModel {
    private String title;
    private String album;
    private long albumId;
    private String artist;
    private String albumArt;
    private String path;
    private long duration;
    private boolean favorite;
    private long lastAccessedTimestamp;

    public SongsModel(String title, String album, long albumId, String artist, String albumArt, String path, long duration) {
        this.title = title;
        this.album = album;
        this.albumId = albumId;
        this.artist = artist;
        this.albumArt = albumArt;
        this.path = path;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    /**
     * Duration in milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setLastAccessedTimestamp(long lastAccessedTimestamp) {
        this.lastAccessedTimestamp = lastAccessedTimestamp;
    }
}
