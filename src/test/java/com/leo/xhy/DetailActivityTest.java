/*
 * Exercises DetailActivity on the unpacked database. It moves between neighbouring rows with the
 * pre and next labels and by fling, and it uses the answer and share buttons and the favourite
 * star. It also covers the two ends of the list, the font menu with its stored size, and the hint
 * snackbar. The neighbour labels fill in after the activity starts, so each check first waits with
 * Run.until for the next label. Only then does it read the title, the question on the
 * ViewFlipper's current page and the previous label.
 */
package com.leo.xhy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Run.start goes through SplashActivity, so each test has the unpacked database and the
     * first-run preference already set.
     */
    @Before
    public void unpackTheDatabase() {
        Run.start();
    }

    static DetailActivity open(String id) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // A non-empty next label is taken as the sign that the neighbour lookup has delivered.
        Run.until(() -> detail.next.getText().length() > 0);
        return detail;
    }

    static TextView page(DetailActivity detail, int id) {
        return (TextView) ((ViewFlipper) detail.findViewById(R.id.vf)).getCurrentView().findViewById(id);
    }

    /**
     * Waits on next first, because the title and the other labels are checked only after that
     * label shows the expected neighbour.
     */
    static void shows(DetailActivity detail, String pre, String question, String next) {
        Run.until(() -> next.equals(detail.next.getText().toString()));
        assertEquals(question, detail.getTitle().toString());
        assertEquals(question, page(detail, R.id.question).getText().toString());
        assertEquals(pre, detail.pre.getText().toString());
    }

    @Test
    public void showsMovesAnswersStarsAndShares() {
        DetailActivity detail = open("13");
        shows(detail, "芝麻开花", "孔夫子搬家", "小葱拌豆腐");
        Run.tap(detail.next);
        shows(detail, "孔夫子搬家", "小葱拌豆腐", "擀面杖吹火");
        // A fling from x 100 to x 300, moving right, goes back to the previous row, the same as
        // tapping pre.
        detail.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0),
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 50, 0), 1000, 0);
        shows(detail, "芝麻开花", "孔夫子搬家", "小葱拌豆腐");

        page(detail, R.id.btn_answer).performClick();
        assertEquals("尽是书（输）", page(detail, R.id.key).getText().toString());

        Run.tap(detail.llFav);
        assertEquals(1, Run.fav("13"));
        assertEquals(R.mipmap.fav, shadowOf(detail.fav.getDrawable()).getCreatedFromResId());
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());

        page(detail, R.id.btn_share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("尽是书（输）", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the question, a newline and a space, then the answer.
        assertEquals("孔夫子搬家\n 尽是书（输）", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theEndsSayThereIsNoMore() {
        // Row 1 has no previous row, and row 26, the last of the 26, has no next. Tapping pre or
        // flinging past either end only toasts and leaves the row in place.
        DetailActivity first = open("1");
        shows(first, "没有了", "老鼠过街", "黄鼠狼给鸡拜年");
        Run.tap(first.pre);
        assertEquals("没有上一个了", ShadowToast.getTextOfLatestToast());
        shows(first, "没有了", "老鼠过街", "黄鼠狼给鸡拜年");

        DetailActivity last = open("26");
        shows(last, "兔子尾巴", "瞎子点灯", "没有了");
        // A leftward fling from 300 to 100 on the last row asks for the next one.
        last.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 50, 0),
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 50, 0), -1000, 0);
        assertEquals("最后已经是一个了", ShadowToast.getTextOfLatestToast());
        shows(last, "兔子尾巴", "瞎子点灯", "没有了");
    }

    @Test
    public void fontMenuChangesAndStoresTheSize() {
        DetailActivity detail = open("5");
        float size = page(detail, R.id.question).getTextSize();
        // Two presses of item 1 and one of item 2 are expected to net a single step of 2. textSize
        // then holds that value, and a newly opened row starts with it.
        shadowOf(detail).clickMenuItem(1);
        assertEquals(size + 2, page(detail, R.id.question).getTextSize(), 0.01);
        shadowOf(detail).clickMenuItem(1);
        shadowOf(detail).clickMenuItem(2);
        assertEquals(size + 2, XhyApp.perferences.getFloat("textSize", 0), 0.01);
        assertEquals(size + 2, page(open("6"), R.id.question).getTextSize(), 0.01);
    }

    @Test
    public void hintActionKeepsTheOtherSettings() {
        // A stored size is set first, so the test can show that taking the hint's action leaves it
        // in place.
        XhyApp.pe.putFloat("textSize", 30).commit();
        DetailActivity detail = open("5");
        Run.until(() -> detail.findViewById(android.support.design.R.id.snackbar_action) != null);
        detail.findViewById(android.support.design.R.id.snackbar_action).performClick();
        // The snackbar action is expected to clear detail.first, while first keeps the 2 written
        // at unpacking.
        assertEquals(0, XhyApp.perferences.getInt("detail.first", 1));
        assertEquals(2, XhyApp.perferences.getInt("first", 0));
        assertEquals(30, XhyApp.perferences.getFloat("textSize", 0), 0.01);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void fontSizesAreScaledOnceAndPreviousWaitsForTheLookup() {
        // At xhdpi, density is 2, so with a 1.3 font scale the question is expected at 24 times 2
        // = 48 pixels, with the font scale not applied as well. After item 1 it should be 50.
        RuntimeEnvironment.setFontScale(1.3f);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("id", "13")).create().get();
        // tvPreClicked runs right after create, before the lookup has delivered, and the activity
        // is expected to stay on row 13.
        detail.tvPreClicked();
        shows(detail, "芝麻开花", "孔夫子搬家", "小葱拌豆腐");
        assertEquals(24 * 2, page(detail, R.id.question).getTextSize(), 0.01);
        shadowOf(detail).clickMenuItem(1);
        assertEquals(24 * 2 + 2, page(detail, R.id.question).getTextSize(), 0.01);
    }
}
