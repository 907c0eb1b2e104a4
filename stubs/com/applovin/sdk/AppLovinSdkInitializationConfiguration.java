package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK's initialisation settings; the stand-in SDK needs none of them.
 */
public class AppLovinSdkInitializationConfiguration {

    public static Builder builder(String sdkKey, Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder setMediationProvider(String mediationProvider) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration();
        }
    }
}
