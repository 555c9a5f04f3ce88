/*
 * Checks Misc's two UI helpers under Robolectric. toast shows its text. ProgressDialog shows a
 * dialog with the given message on a set-up activity, and closePDialog later dismisses that
 * dialog. The toast helper takes no activity, while the dialog helper needs one to attach to.
 */
package com.leo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    @Test
    public void toastsAndShowsThenClosesTheDialog() {
        Misc.toast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        Misc.ProgressDialog(Robolectric.buildActivity(Activity.class).setup().get(), "加载中");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中", shadowOf(dialog).getMessage().toString());
        // closePDialog takes no argument, so Misc is expected to keep hold of the dialog it
        // showed.
        Misc.closePDialog();
        assertFalse(dialog.isShowing());
    }
}
