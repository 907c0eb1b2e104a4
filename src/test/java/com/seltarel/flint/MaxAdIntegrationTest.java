/*
 * Drives NativeFunction's ad calls against the MAX SDK stub and checks which JavaScript callbacks
 * reach the game, read from the Cocos2dxJavascriptJavaBridge log. Each test first calls launch to
 * set fills and load ads. Every call is followed by draining the main looper, because shows,
 * callbacks and reloads are posted there. The tests cover rewarded display and reload, picking the
 * ready ad for an interstitial, failure callbacks, revenue sent to Adjust, and the retry after a
 * failed load.
 */
package com.seltarel.flint;

import static com.seltarel.flint.AppActivityTest.INTERSTITIAL_UNIT;
import static com.seltarel.flint.AppActivityTest.REWARD_UNIT;
import static com.seltarel.flint.AppActivityTest.launch;
import static com.seltarel.flint.AppActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaxAdIntegrationTest {

    /** Runs the game's calls one after the other and returns the scripts that the game got. */
    private static List<String> scriptsAfter(Runnable... calls) {
        for (Runnable call : calls) {
            call.run();
            // Idling after each call lets the posted show, its callbacks and any reload finish
            // before the next call runs.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only launch resets the log, so with several calls the returned list grows across them.
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /** The ad that DisplayInterstitial shows with these fills. */
    private static String interstitialShows(String rewardFill, String interstitialFill) {
        launch(rewardFill, interstitialFill);
        // Even when the reward unit's ad is shown, the game gets the interstitial's callback.
        assertEquals(List.of("window.planet.InterstitialRight()"), scriptsAfter(NativeFunction::DisplayInterstitial));
        // Index 2 comes after the two load lines logged at launch, whether each says loaded or no
        // fill, so this is the line of the ad that was shown.
        return logs("AppLovinMax").get(2);
    }

    @Test
    public void rewardedAdIsShownThenTheNextLoads() {
        launch("0.02", null);
        assertEquals(List.of("window.planet.RewardRight()", "window.planet.RewardRight()"),
                scriptsAfter(NativeFunction::DisplayReward, NativeFunction::DisplayReward));
        // With this property set, the rewarded stub skips onUserRewarded, as when a viewer closes
        // early. It is cleared at once so later calls earn the reward again.
        System.setProperty("max.closedEarly", "true");
        List<String> closedEarly = scriptsAfter(NativeFunction::DisplayReward);
        System.clearProperty("max.closedEarly");
        // Index 2, because the list still holds the two RewardRight scripts from the calls above.
        assertEquals("window.planet.RewardWrong()", closedEarly.get(2));
    }

    @Test
    public void interstitialShowsTheReadyAdThatPaysMore() {
        // A lone ready ad is shown whatever it pays. With both ready, 0.02 against 0.015 goes to
        // the reward unit, while 0.02 against 0.019 still goes to the interstitial.
        assertEquals("shown " + INTERSTITIAL_UNIT, interstitialShows(null, "0.01"));
        assertEquals("shown " + REWARD_UNIT, interstitialShows("0.01", null));
        assertEquals("shown " + REWARD_UNIT, interstitialShows("0.02", "0.015"));
        assertEquals("shown " + INTERSTITIAL_UNIT, interstitialShows("0.02", "0.019"));
    }

    @Test
    public void failuresGiveTheWrongCallbackOfTheirTag() {
        List<String> wrong = List.of("window.planet.RewardWrong()", "window.planet.InterstitialWrong()");
        launch(null, null);
        // With no fill nothing is ready, so each call reports the Wrong callback of its own tag.
        assertEquals(wrong, scriptsAfter(NativeFunction::DisplayReward, NativeFunction::DisplayInterstitial));
        // Over a finishing activity the ready ad fails to display.
        launch("0.01", null).finish();
        // Here an ad is ready but its display fails, so the display-failure path must also give
        // the Wrong script.
        assertEquals(wrong, scriptsAfter(NativeFunction::DisplayReward, NativeFunction::DisplayInterstitial));
        launch(null, "0.01").finish();
        // Only the interstitial is checked, since it is the unit that holds the ready ad.
        assertEquals(wrong.subList(1, 2), scriptsAfter(NativeFunction::DisplayInterstitial));
    }

    @Test
    public void everyPaidImpressionReachesAdjust() {
        launch("0.01", "0.02");
        scriptsAfter(NativeFunction::DisplayReward, NativeFunction::DisplayInterstitial);

        // Revenues arrive in display order, reward first, each with source applovin_max_sdk and
        // the stub's fixed placement and network.
        assertEquals(List.of(
                "ad revenue source=applovin_max_sdk revenue=0.01 USD placement=default unit=" + REWARD_UNIT + " network=stand-in",
                "ad revenue source=applovin_max_sdk revenue=0.02 USD placement=default unit=" + INTERSTITIAL_UNIT + " network=stand-in"),
                logs("Adjust"));
    }

    @Test
    public void failedLoadIsRetriedAfter3000Ms() {
        List<String> failed = List.of("no fill for " + REWARD_UNIT, "no fill for " + INTERSTITIAL_UNIT);
        launch(null, null);
        // These fills serve only the retries, because each load reads its property when it is
        // requested.
        System.setProperty("max.fill." + REWARD_UNIT, "0.01");
        System.setProperty("max.fill." + INTERSTITIAL_UNIT, "0.01");
        // The loads failed some 30 ms before the launch ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(failed, logs("AppLovinMax"));

        // Another 100 ms passes the 3000 ms delay, and both retries load in
        // reward-then-interstitial order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(failed.get(0), failed.get(1), "loaded " + REWARD_UNIT, "loaded " + INTERSTITIAL_UNIT),
                logs("AppLovinMax"));
    }
}
