package com.zalvavik.fastdownloader.model.story;

import com.google.gson.JsonArray;

/**
 * A user's story tray, as getStoriesApi answers it. Only the top-level fields are mapped.
 */
public class StoryModel {
    private String status;
    private JsonArray tray;

    public String getStatus() {
        return status;
    }

    public JsonArray getTray() {
        return tray;
    }
}
