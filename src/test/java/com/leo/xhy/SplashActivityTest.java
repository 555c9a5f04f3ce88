/*
 * Checks SplashActivity's first-run unzip and what later starts do. On the first start it shows
 * the init text and unzips the asset database to XhyApp.dbfile, with the progress bar ending at
 * the file's length. It then stores 2 under first and starts MainActivity. Later starts go
 * straight on and do not unzip again, even with the file deleted. When the unzip fails, the
 * activity stays on a failure text and first keeps its earlier value, so the next start tries
 * again.
 */
package com.leo.xhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartUnzipsTheDatabaseThenLaterStartsGoStraightOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("正在为第一次使用初始化数据...",
                ((TextView) splash.findViewById(R.id.tv_init)).getText().toString());
        Intent next = Run.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The unpacked file and the progress bar's value both come to 8192.
        assertEquals(8192, new File(XhyApp.dbfile).length());
        assertEquals(8192, splash.pBar.getProgress());
        assertEquals(2, XhyApp.perferences.getInt("first", 0));

        // Deleting the file shows that a later start decides by the first preference alone, not by
        // whether the file exists.
        new File(XhyApp.dbfile).delete();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!new File(XhyApp.dbfile).exists());
    }

    @Test
    public void aFailedUnzipStaysAndIsTriedAgainOnTheNextStart() {
        String dbfile = XhyApp.dbfile;
        // Pointing dbfile into a directory that does not exist makes writing the file fail.
        XhyApp.dbfile = new File(dbfile).getParent() + "/missing/xhy.db";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView init = (TextView) splash.findViewById(R.id.tv_init);
        Run.until(() -> "初始化数据失败".equals(init.getText().toString()));
        assertTrue(!splash.isFinishing());
        assertEquals(1, XhyApp.perferences.getInt("first", 1));

        // Restoring dbfile lets Run.start's next try succeed and store 2.
        XhyApp.dbfile = dbfile;
        Run.start();
        assertEquals(2, XhyApp.perferences.getInt("first", 0));
    }
}
