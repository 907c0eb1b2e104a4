package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here; see MaxFullscreenAd.
 */
public class MaxAd {

    private final String adUnitId;
    private final double revenue;

    public MaxAd(String adUnitId, double revenue) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "stand-in";
    }

    public String getPlacement() {
        return "default";
    }
}
