package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for Adjust, an attribution service that is not rebuilt here: it sends nothing anywhere
 * and writes each ad revenue it is given to the log.
 */
public class Adjust {

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i("Adjust", "ad revenue source=" + adRevenue.source + " revenue=" + adRevenue.revenue + " " + adRevenue.currency
                + " placement=" + adRevenue.placement + " unit=" + adRevenue.unit + " network=" + adRevenue.network);
    }
}
