package com.leo.xhy;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * Holds what every screen shares: the context, the preferences and where the database lives.
 */
public class XhyApp extends Application {
    public static Context c;
    public static SharedPreferences perferences;
    public static SharedPreferences.Editor pe;
    /** The unpacked database; SplashActivity writes it from the asset dbZip. */
    public static String dbfile;
    public static final String dbZip = "xhy.zip";
    public static final int pageSize = 10;

    @Override
    public void onCreate() {
        super.onCreate();
        c = getApplicationContext();
        perferences = PreferenceManager.getDefaultSharedPreferences(this);
        pe = perferences.edit();
        File file = getDatabasePath("xhy.db");
        file.getParentFile().mkdirs();
        dbfile = file.getPath();
    }
}
