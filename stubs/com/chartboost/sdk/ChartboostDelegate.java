// Stand-in for the Chartboost ad SDK's delegate: the callbacks SDKFrog overrides.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
    public void didInitialize() {}
    public void didCacheInterstitial(String location) {}
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}
    public void didCacheRewardedVideo(String location) {}
    public void didCompleteRewardedVideo(String location, int reward) {}
}
