/*
 * Holds the ad revenue fields that the Adjust stub writes to the log.
 */
package com.adjust.sdk;

/**
 * Stand-in for Adjust's ad revenue record; Adjust, an attribution service, is not rebuilt here.
 */
public class AdjustAdRevenue {

    final String source;
    Double revenue;
    String currency;
    String placement;
    String unit;
    String network;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenuePlacement(String placement) {
        this.placement = placement;
    }

    public void setAdRevenueUnit(String unit) {
        this.unit = unit;
    }

    public void setAdRevenueNetwork(String network) {
        this.network = network;
    }
}
