/*
 * Bridges a cocos2d-x game activity to Android ad, analytics, store and Google Play Games services
 * through one lazily created shared instance. The activity is handed in with init, and then the
 * init methods build the exit dialog, Firebase Analytics, Chartboost and Unity Ads. Each of those
 * reads the stored activity, so init must come first. Static methods reach the instance through
 * getInstance, and rewarded-video completions from either ad network flow back through
 * NativeUtils.onRewardedVideoSuccess. The lifecycle and back-button methods at the end pass the
 * same activity on to Chartboost.
 */
package com.taltalia.sdkfrog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.games.Games;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.R;

public class SDKFrog {
    private static final String TAG = "SDKFrog";

    /**
     * Stays null until init is called, and every other instance method reads it.
     */
    private AppActivity _appActivity       = null;
    private FirebaseAnalytics     _firebaseAnalytics;
    /**
     * Built once by initDialogExit and reused by each showDialogExit call.
     */
    private Dialog _dlgExit;
    private NativeExpressAdView _nativeExpressAdView;
    /**
     * Passed with both leaderboard intents, so their results arrive in the activity under this one
     * request code.
     */
    private static final int REQUEST_LEADERBOARD = 1002;

    //singleton
    private static SDKFrog _instance = null;

    private SDKFrog() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static SDKFrog getInstance() {
        if (_instance == null) {
            _instance = new SDKFrog();
        }

        return _instance;
    }

    /**
     * Must run before the init and show methods, since they all use the activity stored here.
     */
    public void init(AppActivity act) {
        _appActivity = act;
    }

    public AppActivity getAppActivity() {
        return _appActivity;
    }

    /**
     * Returns null until initFirebaseAnalytics has run, so sendLogEventFirebaseSelectSomething
     * depends on that call having happened first.
     */
    public FirebaseAnalytics getFirebaseAnalytics() {
        return _firebaseAnalytics;
    }

    /**
     * Builds the exit dialog but does not show it. Confirming calls NativeUtils.onExitGameNow,
     * while the negative button does nothing beyond the dialog's own dismiss.
     */
    public void initDialogExit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(_appActivity);

        // The title comes from the library's R class, while the message and button labels come
        // from the app's own R class.
        builder.setTitle(R.string.app_name);
        builder.setMessage(com.norleren.studio.ballvsblock.R.string.sure_quit);
        builder.setPositiveButton(com.norleren.studio.ballvsblock.R.string.exit_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                NativeUtils.onExitGameNow();
            }
        });

        builder.setNegativeButton(com.norleren.studio.ballvsblock.R.string.exit_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });

        // Get the AlertDialog from create()
        _dlgExit = builder.create();

    }

    public void initFirebaseAnalytics() {
        // Obtain the FirebaseAnalytics instance.
        _firebaseAnalytics = FirebaseAnalytics.getInstance(_appActivity);
    }

    /**
     * Starts Chartboost with the app id and signature from string resources and registers
     * _cbDelegate, whose didInitialize caches the "Default" interstitial and rewarded video.
     */
    public void initChartboost() {
        Chartboost.startWithAppId(_appActivity, _appActivity.getString(com.norleren.studio.ballvsblock.R.string.chartboost_app_id), _appActivity.getString(com.norleren.studio.ballvsblock.R.string.chartboost_app_signature));
        Chartboost.setDelegate(_cbDelegate);

        Chartboost.onCreate(_appActivity);
    }

    /**
     * Launches the intent rather than only testing it. It returns true once an activity has taken
     * the intent and false only on ActivityNotFoundException, so a true result means that screen
     * is already opening.
     */
    public boolean checkActivityAvailable(Intent intent) {
        try {
            _appActivity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public void initUnityAds() {
        UnityAds.initialize(_appActivity, _appActivity.getString(com.norleren.studio.ballvsblock.R.string.unity_app_id), _unityAdsListener);
    }

    /**
     * Posts to the UI thread so callers on other threads can use it. It builds a fresh dialog each
     * time, with one OK button that dismisses it.
     */
    public void showMessageBoxOK(final String title,final String message) {

        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog alertDialog = new AlertDialog.Builder(_appActivity).create();
                alertDialog.setTitle(title);
                alertDialog.setMessage(message);
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        });
    }

    /**
     * Shows the dialog built by initDialogExit, so initDialogExit must have run before this.
     */
    public void showDialogExit() {

        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                _dlgExit.show();
            }
        });
    }

    //IUnityAdsListener
    private IUnityAdsListener _unityAdsListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String s) {
            //when ads is ready to show it is called
        }

        @Override
        public void onUnityAdsStart(String s) {
            //when ads video start playing it is called
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            //when rewarded video ads watching complete it is called with some parameter
            if (finishState == UnityAds.FinishState.COMPLETED) {
                NativeUtils.onRewardedVideoSuccess();
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            //when error occured for unity ads it is called
        }
    };

    private ChartboostDelegate _cbDelegate = new ChartboostDelegate() {

        @Override
        public void didInitialize() {

            // Once Chartboost is ready, preloads both ad kinds at the "Default" location so later
            // show calls can find something cached.
            Chartboost.cacheInterstitial("Default");
            Chartboost.cacheRewardedVideo("Default");
        }


        @Override
        public void didCacheInterstitial(String location) {

        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {

        }

        @Override
        public void didCacheRewardedVideo(String location) {

        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {

            // Rewards through the same NativeUtils callback as Unity Ads and ignores the reward
            // amount passed in.
            NativeUtils.onRewardedVideoSuccess();
        }
    };

    public AdRequest createAdmobRequest(){
        return new AdRequest.Builder().build();
    }

    ///// STATIC FUNCTION
    public static void nativeShowDialogExit() {

        getInstance().showDialogExit();
    }

    /**
     * Tries the store app's market: URI first and then the web store URL. It shows a toast only
     * when neither can be opened. Because checkActivityAvailable launches the intent, the first
     * one that succeeds is the one the user sees.
     */
    public static void rateAppDirectToStore() {

        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(
                "market://details?id=" + getInstance().getAppActivity().getPackageName()));
        if (!getInstance().checkActivityAvailable(marketIntent)) {
            marketIntent.setData(Uri
                    .parse("https://play.google.com/store/apps/details?id="
                            + getInstance().getAppActivity().getPackageName()));
            if (!getInstance().checkActivityAvailable(marketIntent)) {
                Toast.makeText(
                        getInstance().getAppActivity(),
                        "Could not open Android market, please install the market app.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void showRewardedVideo(){

        // Prefers Unity Ads and falls back to a cached Chartboost video. If neither is ready, it
        // only asks Chartboost to cache one, so this call shows nothing and a later call may
        // succeed.
        if(UnityAds.isReady()){

            UnityAds.show(getInstance().getAppActivity()); //unity ads
        }
        else{

            if (Chartboost.hasRewardedVideo("Default")){

                Chartboost.showRewardedVideo("Default"); //chartboost
            }
            else{

                Chartboost.cacheRewardedVideo("Default");
            }
        }
    }

    public static void showOtherInterstitialsAds(){

        // Shows at the "Default" location without first checking whether an interstitial is
        // cached.
        Chartboost.showInterstitial("Default");
    }

    ////////FIREBASE ANALYTICS
    public static void sendLogEventFirebaseSelectSomething(String itemID) {

        // Logs SELECT_CONTENT with itemID used as both id and name. For example, "level_3" yields
        // item_id and item_name "level_3" with content type "game_activity".
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "game_activity");
        bundle.putString("item_id", itemID);
        bundle.putString("item_name", itemID);
        getInstance().getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
    }

    public static void checkAndSignInGPS(){

        // Starts a user-initiated sign-in only when an activity is set and the player is not
        // already signed in.
        if (getInstance().getAppActivity() != null && !getInstance().getAppActivity().isSignedIn()) {
            getInstance().getAppActivity().beginUserInitiatedSignIn();
        }
    }

    /**
     * Opens one leaderboard by id when signed in. Otherwise it shows a message box rather than
     * starting sign-in, and it does nothing at all without an activity.
     */
    public static void showLeaderboard(final String id) {

        if (null != getInstance().getAppActivity()) {
            if (getInstance().getAppActivity().isSignedIn()) {
                Intent intent = Games.Leaderboards.getLeaderboardIntent(getInstance().getAppActivity().getApiClient(), id);
                getInstance().getAppActivity().startActivityForResult(intent, REQUEST_LEADERBOARD);

            } else {
                getInstance().showMessageBoxOK("Google Play Services", "You need sign in Google Play Services! Try again!");
            }
        }

    }

    /**
     * Same flow as showLeaderboard, but the intent lists all leaderboards.
     */
    public static void showAllLeaderboards() {

        if (null != getInstance().getAppActivity()) {
            if (getInstance().getAppActivity().isSignedIn()) {
                Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(getInstance().getAppActivity().getApiClient());
                getInstance().getAppActivity().startActivityForResult(intent, REQUEST_LEADERBOARD);
            } else {
                getInstance().showMessageBoxOK("Google Play Services", "You need sign in Google Play Services! Try again!");
            }

        }
    }

    public static void submitValueToLeaderboard(String idLeaderboard, int newScore) {

        // Drops the score without notice when no activity is set or the player is not signed in.
        if (null != getInstance().getAppActivity() && getInstance().getAppActivity().isSignedIn()) {
            Games.Leaderboards.submitScore(getInstance().getAppActivity().getApiClient(), idLeaderboard, newScore);
        }
    }

    public static boolean isRewardedVideoAvailable() {

        // Checks the same two sources that showRewardedVideo tries, so true means that call can
        // show a video right away.
        if (UnityAds.isReady() || Chartboost.hasRewardedVideo("Default")) {
            return true;
        }
        return false;
    }

    // Chartboost Life Cycle

    public void onStart(){
        // Each lifecycle forward below hands the activity stored by init to Chartboost.
        Chartboost.onStart(_appActivity);
    }

    public void onPause(){
        Chartboost.onPause(_appActivity);
    }

    public void onResume(){
        Chartboost.onResume(_appActivity);
    }

    public void onStop(){
        Chartboost.onStop(_appActivity);
    }

    public void onDestroy(){
        Chartboost.onDestroy(_appActivity);
    }

    public boolean onBackPressed(){

        // True when Chartboost took the back press itself, so the caller should skip its own back
        // handling.
        return Chartboost.onBackPressed();
    }


}
