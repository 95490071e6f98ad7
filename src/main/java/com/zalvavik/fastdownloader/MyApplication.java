/*
 * At process start, this Application subclass initializes the Audience Network ad SDK and records
 * itself as a static singleton. It also prepares an Intent for DownloadService, subscribes to the
 * messaging topic "all" and applies the saved app language to the resources.
 */
package com.zalvavik.fastdownloader;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalvavik.fastdownloader.Services.DownloadService;
import com.zalvavik.fastdownloader.util.AppLangSessionManager;

import java.util.Locale;

public class MyApplication extends Application {
    private static MyApplication instance;
    private Intent downloadService;
    AppLangSessionManager appLangSessionManager;

    @Override
    public void onCreate() {

        super.onCreate();

        AudienceNetworkAds.initialize(this);
        // Until onCreate runs, getInstance returns null.
        instance = this;
        // The Intent is only built here and is not started; getDownloadService hands out this one
        // object.
        downloadService = new Intent(getApplicationContext(), DownloadService.class);
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        appLangSessionManager = new AppLangSessionManager(getApplicationContext());
        setLocale(appLangSessionManager.getLanguage());
    }

    /**
     * lang must be non-null, and an empty string falls back to "en". The configuration is changed
     * in place on these Resources, so later lookups through them use the new locale.
     */
    public void setLocale(String lang) {
        if (lang.equals("")) {
            lang = "en";
        }
        Log.d("Support", "" + lang);
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

    }

    public static MyApplication getInstance() {
        return instance;
    }

    public Intent getDownloadService() {
        return downloadService;
    }


}
