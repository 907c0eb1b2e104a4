package com.mbridge.msdk.video.module;

/**
 * Stand-in for the Mintegral SDK's ad campaign: the reward template mode it was made with (none is
 * allowed) and the trigger click source that a play click records.
 */
public class Campaign {

    private final RewardTemplateMode rewardTemplateMode;
    int triggerClickSource;

    public Campaign(RewardTemplateMode rewardTemplateMode) {
        this.rewardTemplateMode = rewardTemplateMode;
    }

    public void setTriggerClickSource(int triggerClickSource) {
        this.triggerClickSource = triggerClickSource;
    }

    public RewardTemplateMode getRewardTemplateMode() {
        return rewardTemplateMode;
    }
}
