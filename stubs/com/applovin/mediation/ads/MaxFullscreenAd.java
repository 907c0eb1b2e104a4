package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin MAX SDK's full-screen ads, an ad service that is not rebuilt here: it
 * reaches no server. Its fill is a setting: the system property max.fill.&lt;ad unit id&gt; gives
 * the revenue in USD of the ad served for that unit; without it a load fails. A shown ad is closed
 * at once. Callbacks run on the main looper, as the SDK's do.
 */
abstract class MaxFullscreenAd {

    private static final String TAG = "AppLovinMax";

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd readyAd;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public void loadAd() {
        readyAd = null;
        final String fill = System.getProperty("max.fill." + adUnitId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (fill == null) {
                    Log.i(TAG, "no fill for " + adUnitId);
                    listener.onAdLoadFailed(adUnitId, new MaxError());
                    return;
                }
                readyAd = new MaxAd(adUnitId, Double.parseDouble(fill));
                Log.i(TAG, "loaded " + adUnitId);
                listener.onAdLoaded(readyAd);
            }
        });
    }

    public void showAd(final Activity activity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaxAd ad = readyAd;
                if (ad == null || activity.isFinishing()) {
                    listener.onAdDisplayFailed(ad, new MaxError());
                    return;
                }
                readyAd = null;
                Log.i(TAG, "shown " + adUnitId);
                listener.onAdDisplayed(ad);
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                rewardUser(ad);
                listener.onAdHidden(ad);
            }
        });
    }

    void rewardUser(MaxAd ad) {
    }
}
