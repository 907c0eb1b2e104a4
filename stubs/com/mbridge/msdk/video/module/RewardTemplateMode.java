package com.mbridge.msdk.video.module;

/**
 * Stand-in for the Mintegral SDK's reward template mode of a campaign; f() gives its template id.
 */
public class RewardTemplateMode {

    private final int templateId;

    public RewardTemplateMode(int templateId) {
        this.templateId = templateId;
    }

    public int f() {
        return templateId;
    }
}
