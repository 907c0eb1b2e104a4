/*
 * Checks what a play-click listener on a Mintegral video view reports. Each control records its
 * own trigger click source: 1 for the text and 2 for the icon. The template id decides which event
 * is logged. A second click that comes at once is dropped.
 */
package com.mbridge.msdk.video.module;

import static com.seltarel.flint.AppActivityTest.logs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayClickListenerTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /** Clicks a play control (0: the text, 1: the icon) of a new view and returns what it reported. */
    private List<String> click(RewardTemplateMode mode, int control, int times) {
        // Clearing the log leaves only this view's reports in the returned list.
        ShadowLog.reset();
        MBridgeVideoView view = new MBridgeVideoView(activity, new Campaign(mode));
        for (int i = 0; i < times; i++) {
            view.getChildAt(control).performClick();
        }
        return logs("MBridgeVideoView");
    }

    @Test
    public void playClickRecordsItsSourceAndReportsByTemplateMode() {
        // Only template id 902 switches the event to reward_template_click, while a null mode or
        // 901 keeps video_play_click.
        assertEquals(List.of("video_play_click trigger_click_source=1"), click(null, 0, 1));
        assertEquals(List.of("video_play_click trigger_click_source=2"), click(new RewardTemplateMode(901), 1, 1));
        assertEquals(List.of("reward_template_click trigger_click_source=1"), click(new RewardTemplateMode(902), 0, 1));
    }

    @Test
    public void secondClickAtOnceIsDropped() {
        // The test clock does not move between the two clicks, so the second falls inside the
        // minimum click interval and only one report is logged.
        assertEquals(List.of("video_play_click trigger_click_source=2"), click(null, 1, 2));
    }
}
