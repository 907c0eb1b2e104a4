package com.mbridge.msdk.video.module;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for the Mintegral SDK's video ad view, an ad SDK that is not rebuilt here. Its play
 * controls, a text and an icon, each get a PlayClickListener; what a click reports is written to
 * the log: the stand-in reports to no server.
 */
public class MBridgeVideoView extends FrameLayout {

    private static final String TAG = "MBridgeVideoView";

    final Campaign campaign;

    public MBridgeVideoView(Context context, Campaign campaign) {
        super(context);
        this.campaign = campaign;
        TextView playText = new TextView(context);
        playText.setText("Play");
        for (View control : new View[]{playText, new ImageView(context)}) {
            control.setOnClickListener(new PlayClickListener(new PlayClickContext(this)));
            addView(control);
        }
    }

    static void reportClickEvent(MBridgeVideoView view, String event) {
        Log.i(TAG, event + " trigger_click_source=" + view.campaign.triggerClickSource);
    }

    static void onRewardTemplateClick(MBridgeVideoView view) {
        reportClickEvent(view, "reward_template_click");
    }
}
