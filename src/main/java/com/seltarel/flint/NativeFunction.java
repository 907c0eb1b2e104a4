/*
 * Static helpers that query the device and trigger ads, all working from the activity stored by
 * init. init must run first: until then the network check returns false, the region is an empty
 * string, the store link does nothing, and the ad calls reach a MaxAdIntegration that holds no
 * activity. The two display methods only forward to the shared MaxAdIntegration instance.
 */
package com.seltarel.flint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;

public class NativeFunction {

    private static Activity mActivity;

    public static void init(Activity activity) {
        mActivity = activity;
        MaxAdIntegration.getInstance().initialize(mActivity);
    }

    public static boolean IsNetAvailable() {
        if (mActivity != null) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // On API 23 and up a network counts only if it has a Wi-Fi or cellular transport, so
            // an active network with neither, such as Ethernet, returns false; older versions
            // accept any connected active network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                if (network == null) {
                    return false;
                }
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        } else {
            return false;
        }
    }

    /**
     * Opens this app's page in the Play Store app; if starting that throws, the same page is
     * opened at the Play Store web address instead.
     */
    public static void GotoGPDetail() {
        if (mActivity == null) {
            return;
        }

        try {
            if (mActivity.getPackageName() != null) {
                Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
                Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, uri);
                googlePlayIntent.setPackage("com.android.vending");
                googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(googlePlayIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.getPackageName());
            Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, uri);
            googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(googlePlayIntent);
        }
    }

    public static void DisplayReward() {
        LOG.D("DisplayReward");
        MaxAdIntegration.getInstance().displayReward();
    }

    public static void DisplayInterstitial() {
        LOG.D("DisplayInterstitial");
        MaxAdIntegration.getInstance().displayInterstitial();
    }


    /**
     * Returns the country code of the first configured locale, or an empty string when no activity
     * is set or no locale is present; the code is also empty when the locale names no country.
     */
    public static String GetSysRegion() {
        String region = "";
        if (mActivity != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                region = mActivity.getResources().getConfiguration().locale.getCountry();
            } else {
                LocaleList localeList = mActivity.getResources().getConfiguration().getLocales();
                if (localeList != null && localeList.get(0) != null) {
                    region = localeList.get(0).getCountry();
                }
            }
        }
        return region;
    }
}
