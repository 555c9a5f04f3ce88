/*
 * Drives one card of MainActivity's first page through what the adapter does. A tap reveals the
 * answer text, and the favourite star toggles both the stored funny.fav and its icon. A tap on the
 * card opens DetailActivity with the row id, and the ad slot stays empty until the list scrolls.
 * Run.start unpacks the database and opens the list. Run.card idles the main looper before it
 * finds a view, so each assertion sees the views after their click handlers ran.
 */
package com.leo.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leo.xhy.DetailActivity;
import com.leo.xhy.MainActivity;
import com.leo.xhy.R;
import com.leo.xhy.Run;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XhyAdapterTest {

    @Test
    public void cardShowsAnswerStarsOpensDetailAndHoldsTheAd() {
        MainActivity main = Run.start();
        RecyclerView list = ((UltimateRecyclerView) main.findViewById(R.id.recycler_view)).mRecyclerView;

        // Position 1 is the second row, whose id is 2, as the fav and extra checks below rely on.
        TextView answer = (TextView) Run.card(list, 1, R.id.answer);
        assertEquals("等你来猜", answer.getText().toString());
        answer.performClick();
        assertEquals("没安好心", answer.getText().toString());

        Run.card(list, 1, R.id.ll_fav).performClick();
        assertEquals(1, Run.fav("2"));
        ImageView star = (ImageView) Run.card(list, 1, R.id.img_fav);
        assertEquals(R.mipmap.fav, shadowOf(star.getDrawable()).getCreatedFromResId());
        Run.card(list, 1, R.id.ll_fav).performClick();
        assertEquals(0, Run.fav("2"));
        assertEquals(R.mipmap.fav_blank, shadowOf(star.getDrawable()).getCreatedFromResId());

        Run.card(list, 1, R.id.item).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));

        // Position 3 is expected to hold an empty ad slot. Once scrolled into view, position 4
        // should hold one child, which is what Qhad.showBanner leaves after clearing the
        // container.
        assertEquals(0, ((RelativeLayout) Run.card(list, 3, R.id.ad)).getChildCount());
        list.scrollToPosition(5);
        assertEquals(1, ((RelativeLayout) Run.card(list, 4, R.id.ad)).getChildCount());
    }
}
