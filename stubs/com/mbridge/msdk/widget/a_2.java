package com.mbridge.msdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the Mintegral SDK's click guard, an ad SDK that is not rebuilt here: a click is
 * handed to onNoDoubleClick unless it comes within MIN_CLICK_INTERVAL_MS of the last one handed on.
 */
public abstract class a_2 implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL_MS = 500;

    private long lastClickTime = -MIN_CLICK_INTERVAL_MS;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
