/*
 * Records which kind of view was clicked on the owner's video campaign, then either reports a play
 * click or hands off to the reward template click handler.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a_2;

final class PlayClickListener extends a_2 {
    final PlayClickContext owner;

    PlayClickListener(PlayClickContext owner) {
        this.owner = owner;
    }

    @Override
    protected final void onNoDoubleClick(View v) {
        // Text views set click source 1; any other view sets 2.
        if (v instanceof TextView) {
            this.owner.videoView.campaign.setTriggerClickSource(1);
        } else {
            this.owner.videoView.campaign.setTriggerClickSource(2);
        }
        // A null template mode also takes the reporting path, and the null check stops f() from
        // being called on null.
        if (this.owner.videoView.campaign.getRewardTemplateMode() == null || this.owner.videoView.campaign.getRewardTemplateMode().f() != 902) {
            MBridgeVideoView.reportClickEvent(this.owner.videoView, "video_play_click");
        } else {
            MBridgeVideoView.onRewardTemplateClick(this.owner.videoView);
        }
    }
}
