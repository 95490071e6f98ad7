package com.zalvavik.fastdownloader.model.story;

import com.google.gson.JsonObject;

/**
 * A user's full detail with its story feed, as getFullDetailInfoApi answers it. Only the top-level
 * fields are mapped.
 */
public class FullDetailModel {
    private JsonObject reel_feed;
    private JsonObject user_detail;

    public JsonObject getReel_feed() {
        return reel_feed;
    }

    public JsonObject getUser_detail() {
        return user_detail;
    }
}
