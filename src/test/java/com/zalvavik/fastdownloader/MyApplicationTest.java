/*
 * Stores a language code in the "app_lang_session" preferences under "language", runs the
 * application's onCreate again, and reads the language of the resources' configuration locale.
 * "ar" must come back as "ar", and an empty stored value must come back as "en".
 */
package com.zalvavik.fastdownloader;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app applies the kept language when it is created.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private static String languageAfterCreate(String kept) {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is on disk before onCreate reads it.
        app.getSharedPreferences("app_lang_session", Context.MODE_PRIVATE).edit().putString("language", kept).commit();
        app.onCreate();
        return app.getResources().getConfiguration().locale.getLanguage();
    }

    @Test
    public void creatingTheAppAppliesTheKeptLanguage() {
        assertEquals("ar", languageAfterCreate("ar"));
        assertEquals("en", languageAfterCreate(""));
    }
}
