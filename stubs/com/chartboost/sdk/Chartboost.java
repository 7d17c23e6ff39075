// Stand-in for the Chartboost ad SDK: ads are cached at once in memory and play to their end; no network.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static ChartboostDelegate delegate;
    private static final Set<String> interstitials = new HashSet<>(), rewardedVideos = new HashSet<>();
    private static boolean interstitialOnScreen;
    public static void startWithAppId(Activity activity, String id, String signature) {
        delegate = null;
        interstitials.clear();
        rewardedVideos.clear();
        interstitialOnScreen = false;
    }
    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }
    public static void onCreate(Activity activity) {
        delegate.didInitialize();
    }
    public static void cacheInterstitial(String location) {
        // Caching here completes at once and calls the delegate immediately, unlike Chartboost,
        // which downloads the ad and calls back later.
        interstitials.add(location);
        delegate.didCacheInterstitial(location);
    }
    public static void cacheRewardedVideo(String location) {
        rewardedVideos.add(location);
        delegate.didCacheRewardedVideo(location);
    }
    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }
    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location)) {
            // Plays nothing: the reward callback comes at once with a reward of 1.
            delegate.didCompleteRewardedVideo(location, 1);
        }
    }
    public static void showInterstitial(String location) {
        if (interstitials.remove(location)) {
            interstitialOnScreen = true;
        } else {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
        }
    }
    public static boolean onBackPressed() {
        boolean closed = interstitialOnScreen;
        interstitialOnScreen = false;
        return closed;
    }
    public static void onStart(Activity activity) {}
    public static void onResume(Activity activity) {}
    public static void onPause(Activity activity) {}
    public static void onStop(Activity activity) {}
    public static void onDestroy(Activity activity) {}
}
