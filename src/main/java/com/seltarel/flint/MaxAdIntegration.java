/*
 * Shows AppLovin MAX interstitial and rewarded ads for a Cocos2d-x game and reports each outcome
 * to the game's JavaScript. initialize starts the SDK and, once it is ready, loads one ad of each
 * kind. Each listener reloads its ad after the ad closes or fails to display, and a failed load
 * retries after a delay. displayInterstitial picks between the ready ads by reported revenue, so a
 * rewarded ad can play in place of an interstitial under its own tag. The tag saved by playReward
 * decides which JavaScript callback the rewarded listener fires, and both ad objects forward paid
 * revenue to Adjust.
 */
package com.seltarel.flint;

import android.app.Activity;
import android.os.Handler;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MaxAdIntegration {

    /**
     * Shared instance, created on the first getInstance call; NativeFunction reaches the ads only
     * through it.
     */
    private static MaxAdIntegration instance;
    /**
     * Tag of the rewarded show in progress, set by playReward before its readiness check;
     * rewardRight and rewardWrong compare it with the two tag constants to choose the JavaScript
     * callback.
     */
    private String REWARD_TAG;
    private final String applovin_sdk_key = "YOUR_APPLOVIN_SDK_KEY";
    private final String applovin_interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private final String applovin_reward = "YOUR_REWARD_AD_UNIT_ID";

    private MaxAdRevenueListener revenueListener;
    private MaxRewardedAd reward;
    private MaxInterstitialAd interstitial;
    private Activity mActivity;

    private final String REWARD_TAG_REWARD = "REWARD_TAG_REWARD";
    private final String REWARD_TAG_HIGH = "REWARD_TAG_HIGH";

    /**
     * Last ad reported as loaded for each kind, cleared before each new load and read by the
     * revenue getters.
     */
    private MaxAd maxAdInter, maxAdReward;
    /**
     * Set when the user earns the reward and reset on every reload, so one show's reward never
     * counts for the next.
     */
    private boolean rewarded;

    public MaxAdIntegration() {
        // One listener is shared by both ad objects and passes each paid impression's revenue,
        // placement, unit and network to Adjust, with the currency set to USD.
        revenueListener = new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {
                AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
                adRevenue.setRevenue(ad.getRevenue(), "USD");
                adRevenue.setAdRevenuePlacement(ad.getPlacement());
                adRevenue.setAdRevenueUnit(ad.getAdUnitId());
                adRevenue.setAdRevenueNetwork(ad.getNetworkName());
                Adjust.trackAdRevenue(adRevenue);
            }
        };
    }

    public static MaxAdIntegration getInstance() {
        if (instance == null) {
            instance = new MaxAdIntegration();
        }
        return instance;
    }

    public void initialize(final Activity activity) {
        // With a null activity nothing is initialized; if no activity was set earlier, later
        // display calls take the not-ready path and cocosEval then drops the callback.
        if (activity == null) {
            return;
        }
        mActivity = activity;
        final AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(applovin_sdk_key, mActivity).setMediationProvider("max").build();
        // Ads are loaded only from this callback, after the SDK has finished initializing.
        AppLovinSdk.getInstance(mActivity).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration sdkConfig) {
                loadRewardAd();
                loadInterstitialAd();
            }
        });
    }

    private void loadInterstitialAd() {
        // The interstitial and its listener are built once and reused; every call still clears the
        // recorded ad and starts a new load, and the listener calls back here, so one object
        // cycles through load, show and reload.
        if (interstitial == null) {
            interstitial = new MaxInterstitialAd(applovin_interstitial, mActivity);
            interstitial.setListener(new MaxAdListener() {
                @Override
                public void onAdHidden(MaxAd ad) {
                    interstitialRight();
                    loadInterstitialAd();
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    maxAdInter = ad;
                    LOG.D("loadInterstitialAd,onAdLoaded");
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    LOG.D("loadInterstitialAd,onAdLoadFailed");
                    // Retries after 3000 ms; the no-argument Handler posts to the looper of the
                    // thread delivering this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadInterstitialAd();
                        }
                    }, 3000);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
                    interstitialWrong();
                    loadInterstitialAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }
            });
            interstitial.setRevenueListener(revenueListener);
        }
        // Cleared so the revenue getter never reads the previous ad's revenue.
        maxAdInter = null;
        interstitial.loadAd();
    }

    private void loadRewardAd() {
        if (reward == null) {
            reward = MaxRewardedAd.getInstance(applovin_reward, mActivity);
            reward.setListener(new MaxRewardedAdListener() {

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    rewarded = true;
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Success is reported when the ad closes, under the tag saved by playReward; a
                    // reward ad closed before the reward is earned reports failure.
                    if (rewarded || !REWARD_TAG.equals(REWARD_TAG_REWARD)) {
                        rewardRight();
                    } else {
                        rewardWrong();
                    }
                    // Reloading after each close also resets rewarded for the next show.
                    loadRewardAd();
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    LOG.D("loadRewardAd,onAdLoadFailed");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadRewardAd();
                        }
                    }, 3000);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
                    // The failure goes through the saved tag, so a show started with
                    // REWARD_TAG_HIGH reports InterstitialWrong.
                    rewardWrong();
                    loadRewardAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    maxAdReward = ad;
                    LOG.D("loadRewardAd,onAdLoaded");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

            });

            reward.setRevenueListener(revenueListener);
        }
        maxAdReward = null;
        rewarded = false;
        reward.loadAd();
    }

    /**
     * Returns 0 when no rewarded ad can be shown, the recorded ad's revenue when one is loaded,
     * and 100 when the ad is ready but none was recorded; displayInterstitial reads 0 as not ready
     * and sends the 100 case to the interstitial.
     */
    private double getRewardRevenue() {
        if (mActivity == null || reward == null || !reward.isReady()) {
            return 0.0;
        }
        return maxAdReward == null ? 100 : maxAdReward.getRevenue();
    }

    private double getInterRevenue() {
        if (mActivity == null || interstitial == null || !interstitial.isReady()) {
            return 0.0;
        }
        return maxAdInter == null ? 100 : maxAdInter.getRevenue();
    }

    public void displayInterstitial() {
        // The getters are called again at each check instead of being cached, so every branch
        // reads the current readiness.
        if (getInterRevenue() == 0 && getRewardRevenue() == 0) {//all not ready
            interstitialWrong();
            return;
        }

        if (getRewardRevenue() > 0 && getInterRevenue() == 0) {//inter not ready
            playReward(REWARD_TAG_HIGH);
            return;
        }

        if (getInterRevenue() > 0 && getRewardRevenue() == 0) {//reward not ready
            playInterstitial();
            return;
        }

        //all ready
        if (getInterRevenue() == 100 || getRewardRevenue() == 100) {
            playInterstitial();
            return;
        }

        // The rewarded ad wins only if 90% of its revenue beats the interstitial's. Example:
        // interstitial 0.004 and rewarded 0.005 gives 0.0045 > 0.004, so the rewarded ad plays;
        // with rewarded 0.0044, 0.00396 is not greater, so the interstitial plays.
        if (getRewardRevenue() * 0.9 > getInterRevenue()) {
            playReward(REWARD_TAG_HIGH);
        } else {
            playInterstitial();
        }
    }

    private void playInterstitial() {
        // The show is posted to the UI thread, and its result arrives later through the listener's
        // onAdHidden or onAdDisplayFailed.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial.showAd(mActivity);
            }
        });
    }

    private void interstitialWrong() {
        cocosEval("InterstitialWrong()");
    }

    private void interstitialRight() {
        cocosEval("InterstitialRight()");
    }

    public void displayReward() {
        playReward(REWARD_TAG_REWARD);
    }

    private void playReward(final String tag) {
        // The tag is saved before the readiness check so that the rewardWrong call just below
        // reports under the right callback.
        REWARD_TAG = tag;
        if (mActivity == null || reward == null || !reward.isReady()) {//reward not ready
            rewardWrong();
            return;
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reward.showAd(mActivity);
            }
        });
    }

    private void rewardWrong() {
        // Under REWARD_TAG_HIGH the rewarded ad stood in for an interstitial, so this method and
        // rewardRight send its outcome to the interstitial callbacks.
        if (REWARD_TAG.equals(REWARD_TAG_REWARD)) {
            cocosEval("RewardWrong()");
        } else if (REWARD_TAG.equals(REWARD_TAG_HIGH)) {
            interstitialWrong();
        }
    }

    private void rewardRight() {
        if (REWARD_TAG.equals(REWARD_TAG_REWARD)) {
            cocosEval("RewardRight()");
        } else if (REWARD_TAG.equals(REWARD_TAG_HIGH)) {
            interstitialRight();
        }
    }

    /**
     * Calls the named function on window.planet through the Cocos2d-x bridge on the GL thread;
     * with no activity held, or one that is not a Cocos2dxActivity, the call is dropped after
     * logging.
     */
    private void cocosEval(final String fun) {
        LOG.D("cocosEval," + fun);
        if (mActivity == null || !(mActivity instanceof Cocos2dxActivity)) {
            return;
        }

        Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) mActivity;
        cocos2dxActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.planet." + fun);
            }
        });
    }

}
