// Stand-in for AndroidUtilCode's ToastUtils (utilcodex is an AAR no registry here serves): a short
// Toast with a string resource or a text, shown on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(int resId) {
        // Each call here shows a new plain Toast and leaves the previous one showing, unlike
        // AndroidUtilCode, which cancels the toast still on screen first.
        Runnable show = () -> Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void showShort(CharSequence text) {
        Runnable show = () -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
