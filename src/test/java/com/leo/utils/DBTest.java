/*
 * Checks DB's counting, inserting and paging against the database that Run.start unpacks from the
 * asset. The expected counts are its contents as unpacked: five cache rows, an empty tt table and
 * 26 funny rows.
 */
package com.leo.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import com.leo.xhy.Run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBTest {

    @Test
    public void addsItsTablesCountsInsertsAndPages() {
        Run.start();
        DB db = new DB(RuntimeEnvironment.getApplication());
        assertEquals(5, db.getCount("cache"));
        assertEquals(0, db.getCount("tt"));
        ContentValues cv = new ContentValues();
        cv.put("title", "t");
        db.insert("tt", cv);
        assertEquals(1, db.getCount("tt"));
        assertEquals(26, db.getCount("funny"));

        // Offset 20 with page size 10 leaves rows 21 to 26, so six rows come back and the first
        // has id 21.
        Cursor rows = db.getAll("SELECT * FROM funny", 20, 10);
        assertEquals(6, rows.getCount());
        rows.moveToFirst();
        assertEquals(21, rows.getInt(0));
        rows.close();
        db.close();
    }
}
