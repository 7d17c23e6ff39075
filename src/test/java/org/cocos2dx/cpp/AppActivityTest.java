/*
 * Tests AppActivity with SDKFrog on the stub SDKs and holds the launch and click helpers that
 * SDKFrogTest also uses; click presses a button on the newest alert dialog and lets the main
 * looper run what it posted.
 */
package org.cocos2dx.cpp;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.norleren.studio.ballvsblock.R;
import com.taltalia.sdkfrog.SDKFrog;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    public static AppActivity launch() {
        // setup() takes the activity through create, start and resume, so all of onCreate's SDK
        // setup has run.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    public static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // The button click and the dismiss go through posted messages, so the looper must idle
        // before the dialog closes.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void starts() {
        AppActivity activity = launch();
        assertSame(activity, SDKFrog.getInstance().getAppActivity());
        // After launch, the Unity video is ready and a Chartboost rewarded video is cached at the
        // Default location.
        assertTrue(UnityAds.isReady());
        assertTrue(Chartboost.hasRewardedVideo("Default"));
    }

    @Test
    public void backPressAsksBeforeQuitting() {
        AppActivity activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.sure_quit), shadowOf(dialog).getMessage().toString());

        assertFalse(click(BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());

        // Showing the exit dialog again reuses the same dialog object.
        SDKFrog.nativeShowDialogExit();
        assertTrue(dialog.isShowing());
        click(BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressClosesAnInterstitialFirst() {
        AppActivity activity = launch();
        // The interstitial on screen takes the first back press, so no dialog opens until the
        // second.
        SDKFrog.showOtherInterstitialsAds();
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
