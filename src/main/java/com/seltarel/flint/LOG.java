package com.seltarel.flint;

import android.util.Log;

public class LOG {

    private final static boolean IsDebug = false;

    /**
     * Writes the message at debug level, only when IsDebug is set.
     */
    public static void D(String msg) {
        if (IsDebug) {
            Log.d("LOG", msg);
        }
    }

}
