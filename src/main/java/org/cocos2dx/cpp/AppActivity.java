/*
 * Hosts SDKFrog: onCreate builds a Play Games client, hands this activity to SDKFrog and runs its
 * setup calls. Later lifecycle steps are forwarded to SDKFrog, and the back key goes to SDKFrog
 * before the exit dialog. The sign-in methods wrap the client built in onCreate.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.taltalia.sdkfrog.SDKFrog;

public class AppActivity extends Activity {

    private GoogleApiClient _apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _apiClient = new GoogleApiClient.Builder(this).build();

        // Runs ahead of the other init calls; after launch, getAppActivity returns this activity.
        SDKFrog.getInstance().init(this);
        SDKFrog.getInstance().initDialogExit();
        SDKFrog.getInstance().initFirebaseAnalytics();
        SDKFrog.getInstance().initChartboost();
        SDKFrog.getInstance().initUnityAds();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKFrog.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKFrog.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // Forwarded before super here and in onStop and onDestroy, but after super on the way up,
        // so SDKFrog's start and stop nest inside the activity's own.
        SDKFrog.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        SDKFrog.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        SDKFrog.getInstance().onDestroy();
        super.onDestroy();
    }

    /**
     * Chartboost takes the back press first, to close an ad on screen; otherwise the exit dialog shows.
     */
    @Override
    public void onBackPressed() {
        if (!SDKFrog.getInstance().onBackPressed()) {
            SDKFrog.nativeShowDialogExit();
        }
    }

    // Play Games
    public boolean isSignedIn() {
        return _apiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        _apiClient.connect();
    }

    public GoogleApiClient getApiClient() {
        return _apiClient;
    }
}
