/*
 * Static UI helpers: a long toast on the app context and one shared, non-cancelable progress
 * dialog.
 */
package com.leo.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.leo.xhy.XhyApp;

public class Misc {

    private static ProgressDialog myDialog;

    public static void toast(String msg) {
        Toast.makeText(XhyApp.c, msg, Toast.LENGTH_LONG).show();
    }

    // 加载等待框
    public static void ProgressDialog(Context context, String message) {
        myDialog = ProgressDialog.show(context, null, message, false, false);
    }

    // 取消等待框
    public static void closePDialog() {
        // Does nothing when no dialog was shown yet or it is already dismissed.
        if (myDialog != null) {
            if (myDialog.isShowing()) {
                myDialog.dismiss();
            }
        }
    }
}
