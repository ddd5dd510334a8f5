/*
 * Stand-in for the ad mediation SDK's utilities (an ad service, not rebuilt).
 */
package com.xiaomi.ad.common.util;

import android.os.Handler;
import android.os.Looper;

public class AndroidUtils {
    /**
     * Runs at once when called on the main thread, otherwise posts through the handler.
     */
    public static void runOnMainThread(Handler handler, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
