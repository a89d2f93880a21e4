// Stand-in for the mobile-ads SDK: its logging helper.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class q30 {
    private static final String TAG = "Ads";

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
