package com.zalvavik.fastdownloader.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's language, kept in its SharedPreferences.
 */
public class AppLangSessionManager {
    private static final String PREFS_NAME = "app_lang_session";
    private static final String LANGUAGE = "language";
    private final SharedPreferences pref;

    public AppLangSessionManager(Context context) {
        pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The kept language code, "" when none is kept.
     */
    public String getLanguage() {
        return pref.getString(LANGUAGE, "");
    }
}
