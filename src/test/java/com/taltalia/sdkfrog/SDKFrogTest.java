/*
 * Robolectric tests of SDKFrog's static calls on the stub SDKs: each test launches AppActivity,
 * calls SDKFrog, and checks the shadows for dialogs, started activities, toasts and the lines the
 * Firebase and Games stubs log.
 */
package com.taltalia.sdkfrog;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static org.cocos2dx.cpp.AppActivityTest.click;
import static org.cocos2dx.cpp.AppActivityTest.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SDKFrogTest {

    /**
     * Counts the dialogs shown since the test began, dismissed ones included.
     */
    private static int dialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void rewardedVideoFromUnityThenChartboost() throws Exception {
        launch();
        SDKFrog.showRewardedVideo();
        // Unity's stub finishes the first video as completed at once and only posts its reload, so
        // one reward dialog shows and Unity stays not ready.
        assertEquals(1, dialogs());
        assertFalse(UnityAds.isReady());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("reward"));
        // With Unity not ready, the second video comes from Chartboost, as the test name says, and
        // afterwards none is available.
        SDKFrog.showRewardedVideo();
        assertEquals(2, dialogs());
        assertFalse(SDKFrog.isRewardedVideoAvailable());
        // With nothing ready, no dialog is added, yet a video is available again afterwards.
        SDKFrog.showRewardedVideo();
        assertEquals(2, dialogs());
        assertTrue(SDKFrog.isRewardedVideoAvailable());

        // Feeds SDKFrog's private Unity listener finishes that the stub never sends; skipped and
        // failed videos must add no reward dialog.
        Field field = SDKFrog.class.getDeclaredField("_unityAdsListener");
        field.setAccessible(true);
        IUnityAdsListener listener = (IUnityAdsListener) field.get(SDKFrog.getInstance());
        listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);
        assertEquals(2, dialogs());
    }

    @Test
    public void rateOpensTheMarketElseTheWebElseToasts() {
        AppActivity activity = launch();
        SDKFrog.rateAppDirectToStore();
        assertEquals("market://details?id=com.norleren.studio.ballvsblock", shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checks on, startActivity throws for intents that nothing resolves, so both
        // the market and web links fail and the toast shows.
        shadowOf(activity.getApplication()).checkActivities(true);
        SDKFrog.rateAppDirectToStore();
        assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());

        String web = "https://play.google.com/store/apps/details?id=com.norleren.studio.ballvsblock";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // A browser registered for the web link lets only that fallback resolve; the market link
        // still fails.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        SDKFrog.rateAppDirectToStore();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void selectingSendsAnAnalyticsEvent() {
        launch();
        SDKFrog.sendLogEventFirebaseSelectSomething("level_3");
        // The stub sorts the keys, so parameters appear as content_type, item_id, item_name, and
        // the argument fills both item fields.
        assertEquals("select_content content_type=game_activity item_id=level_3 item_name=level_3",
                ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }

    @Test
    public void leaderboardsNeedSignIn() {
        AppActivity activity = launch();
        SDKFrog.showLeaderboard("board");
        SDKFrog.showAllLeaderboards();
        // Before sign-in, each leaderboard call shows the sign-in message instead of a screen.
        assertEquals(2, dialogs());
        assertEquals("You need sign in Google Play Services! Try again!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(click(BUTTON_NEUTRAL).isShowing());
        SDKFrog.submitValueToLeaderboard("board", 42);
        // While signed out, scores are dropped without any message.
        assertTrue(ShadowLog.getLogsForTag("Games").isEmpty());

        // After checkAndSignInGPS the leaderboard calls go through, because the stub client signs
        // in at once.
        SDKFrog.checkAndSignInGPS();
        SDKFrog.showLeaderboard("board");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Both screens open for a result with the same request code; only the single-board one
        // carries the id extra that the Games stub sets.
        assertEquals(1002, started.requestCode);
        assertEquals("board", started.intent.getStringExtra("leaderboard_id"));
        SDKFrog.showAllLeaderboards();
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        assertNull(started.intent.getStringExtra("leaderboard_id"));
        SDKFrog.submitValueToLeaderboard("board", 42);
        assertEquals("submitScore board 42", ShadowLog.getLogsForTag("Games").get(0).msg);
    }
}
