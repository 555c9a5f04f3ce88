package com.leo.xhy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Runs the app as Android would: the worker threads finish, then the main looper delivers. */
public class Run {

    public static void until(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
    }

    /** Waits for the activity to start the next one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The launcher on a fresh install, up to MainActivity's list. */
    public static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
    }

    /** The view with this id in the card that the list shows at this adapter position. */
    public static View card(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** funny.fav of the row with this id, as stored. */
    public static long fav(String id) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(XhyApp.dbfile, null);
        long fav = DatabaseUtils.longForQuery(db, "SELECT fav FROM funny WHERE id=?", new String[]{id});
        db.close();
        return fav;
    }

    /** A tap, after which the main looper runs, as between two real taps. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
