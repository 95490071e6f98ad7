package com.zalvavik.fastdownloader.model;

/**
 * A saved video as VideoAdapter lists it.
 */
public class VideoClassModel {
    private final String video_path;
    private final String video_name;
    private final String video_duration;

    public VideoClassModel(String video_path, String video_name, String video_duration) {
        this.video_path = video_path;
        this.video_name = video_name;
        this.video_duration = video_duration;
    }

    public String getVideo_path() {
        return video_path;
    }

    public String getVideo_name() {
        return video_name;
    }

    /**
     * The duration as the text to show.
     */
    public String getVideo_duration() {
        return video_duration;
    }
}
