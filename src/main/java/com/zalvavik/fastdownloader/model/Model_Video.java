package com.zalvavik.fastdownloader.model;

import java.io.Serializable;

/**
 * A video to download, handed to DownloadService as the "daily" extra.
 */
public class Model_Video implements Serializable {
    private final String v_title;
    private final String type;
    private final String website;
    /**
     * The link; for fragments, the link with "FRAGMENT" where the fragment goes.
     */
    private final String str_thumb;
    /**
     * The stream's byte count.
     */
    private final String str_path;
    private final boolean chunk;

    public Model_Video(String v_title, String type, String website, String str_thumb, String str_path, boolean chunk) {
        this.v_title = v_title;
        this.type = type;
        this.website = website;
        this.str_thumb = str_thumb;
        this.str_path = str_path;
        this.chunk = chunk;
    }

    public String getV_title() {
        return v_title;
    }

    public String getType() {
        return type;
    }

    public String getWebsite() {
        return website;
    }

    public String getStr_thumb() {
        return str_thumb;
    }

    public String getStr_path() {
        return str_path;
    }

    public boolean isChunk() {
        return chunk;
    }
}
