// Stand-in for the Unity Ads SDK: one video loads in memory, plays to its end, and the next loads later; no network.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }
    public enum UnityAdsError { SHOW_ERROR }
    private static final String PLACEMENT = "rewardedVideo";
    private static IUnityAdsListener listener;
    private static boolean ready;
    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        load();
    }
    private static void load() {
        ready = true;
        listener.onUnityAdsReady(PLACEMENT);
    }
    public static boolean isReady() {
        return ready;
    }
    public static void show(Activity activity) {
        if (!ready) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "no video is ready");
            return;
        }
        ready = false;
        // Start and a completed finish are reported at once, where Unity Ads plays the video
        // first.
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
        new Handler(Looper.getMainLooper()).post(UnityAds::load);
    }
}
