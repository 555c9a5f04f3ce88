/*
 * Checks that FavActivity lists only the rows marked as favourites and that the up button finishes
 * it. openFavourites presses MainActivity's menu item 1 and builds the intent that started into a
 * FavActivity. It then waits until the list has an adapter, since the list fills in after setup.
 * The first open, with no stars, must show zero rows. After two cards are starred, it must show
 * exactly those.
 */
package com.leo.xhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.leo.adapter.XhyAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {

    static FavActivity openFavourites(MainActivity main) {
        shadowOf(main).clickMenuItem(1);
        FavActivity fav = Robolectric.buildActivity(FavActivity.class, Run.nextStarted(main)).setup().get();
        Run.until(() -> fav.lv.getAdapter() != null);
        return fav;
    }

    @Test
    public void listsExactlyTheStarredRowsAndUpClosesIt() {
        MainActivity main = Run.start();
        FavActivity none = openFavourites(main);
        assertEquals(0, ((XhyAdapter) none.lv.getAdapter()).getAdapterItemCount());
        shadowOf(none).clickMenuItem(android.R.id.home);
        assertTrue(none.isFinishing());

        UltimateRecyclerView lv = (UltimateRecyclerView) main.findViewById(R.id.recycler_view);
        // Positions 2 and 3 of the main list are starred, so the favourites are expected to be
        // exactly those two rows, in that order.
        Run.card(lv.mRecyclerView, 2, R.id.ll_fav).performClick();
        Run.card(lv.mRecyclerView, 3, R.id.ll_fav).performClick();
        XhyAdapter favourites = (XhyAdapter) openFavourites(main).lv.getAdapter();
        assertEquals(2, favourites.getAdapterItemCount());
        assertEquals("猪八戒照镜子", favourites.getItem(0).question);
        assertEquals("狗拿耗子", favourites.getItem(1).question);
    }
}
