/*
 * Checks MainActivity's paging over the 26 rows: a first page of ten, more rows loaded on
 * scrolling to the end, and answers hidden until the menu turns them on. scrollToEnd scrolls to
 * the last adapter position, which reaches the load-more listener. It then idles the main looper
 * so the new rows are counted.
 */
package com.leo.xhy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.leo.adapter.XhyAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Scrolls to the end, as a user does to load the next page; returns the rows then listed. */
    static int scrollToEnd(UltimateRecyclerView lv) {
        lv.mRecyclerView.scrollToPosition(lv.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        return ((XhyAdapter) lv.getAdapter()).getAdapterItemCount();
    }

    static String text(UltimateRecyclerView lv, int position, int id) {
        return ((TextView) Run.card(lv.mRecyclerView, position, id)).getText().toString();
    }

    @Test
    public void listsAPageLoadsMoreAndShowsAnswers() {
        MainActivity main = Run.start();
        UltimateRecyclerView lv = (UltimateRecyclerView) main.findViewById(R.id.recycler_view);
        assertEquals(10, ((XhyAdapter) lv.getAdapter()).getAdapterItemCount());
        assertEquals("老鼠过街", text(lv, 0, R.id.question));
        assertEquals("等你来猜", text(lv, 0, R.id.answer));

        // Pages hold ten rows, so one load brings the count to 20. The next load brings a short
        // page of six and 26 rows, which disables load more, so a third scroll stays at 26.
        assertEquals(20, scrollToEnd(lv));
        assertEquals(26, scrollToEnd(lv));
        assertEquals(26, scrollToEnd(lv));

        // Menu item 2 flips the answer preference and refreshes, so the list is back to one page
        // and shows the first answer.
        shadowOf(main).clickMenuItem(2);
        assertEquals(10, ((XhyAdapter) lv.getAdapter()).getAdapterItemCount());
        assertEquals("人人喊打", text(lv, 0, R.id.answer));
    }
}
