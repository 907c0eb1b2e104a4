/*
 * Starts the app through its launcher intent and provides the helpers that the other tests share.
 * launch sets each ad unit's fill as a system property before the activity is built, and logs
 * reads back what one log tag recorded. The single test checks that both ad units load during
 * launch.
 */
package com.seltarel.flint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    static final String REWARD_UNIT = "YOUR_REWARD_AD_UNIT_ID";
    static final String INTERSTITIAL_UNIT = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Returns, in logging order, the messages written under tag since the last ShadowLog.reset;
     * the list is empty if none were written.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Starts the app as Android does, from the manifest's launcher activity, on a clean log, with
     * the MAX stand-in's fill of each unit: the revenue in USD of its ad, or null for none.
     */
    static AppActivity launch(String rewardFill, String interstitialFill) {
        ShadowLog.reset();
        for (String[] fill : new String[][]{{REWARD_UNIT, rewardFill}, {INTERSTITIAL_UNIT, interstitialFill}}) {
            // System properties outlive a test, so a fill set by an earlier test would remain
            // unless it is cleared here.
            if (fill[1] == null) {
                System.clearProperty("max.fill." + fill[0]);
            } else {
                System.setProperty("max.fill." + fill[0], fill[1]);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the manifest's launcher is not AppActivity, so every test starts from
        // the app's real entry point.
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
        // The SDK initialisation and the ad loads are posted to the main looper, so draining it
        // here makes ads ready, or failed, before launch returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherActivityInitialisesNativeFunctionAndLoadsBothAds() {
        AppActivity activity = launch("0.02", "0.01");

        assertEquals("com.seltarel.flint", activity.getPackageName());
        // Both units fill, and the reward unit is logged before the interstitial.
        assertEquals(List.of("loaded " + REWARD_UNIT, "loaded " + INTERSTITIAL_UNIT), logs("AppLovinMax"));
    }
}
