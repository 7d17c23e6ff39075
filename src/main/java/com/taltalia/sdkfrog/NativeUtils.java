/*
 * Receives the two results SDKFrog reports back: a confirmed quit finishes the activity SDKFrog
 * holds, and a completed rewarded video shows an OK message box through SDKFrog.
 */
package com.taltalia.sdkfrog;

/**
 * What SDKFrog reports back to the game. The game's native side is not in this project, so these
 * act on the activity directly.
 */
public class NativeUtils {

    // The player said Yes to quitting.
    public static void onExitGameNow() {
        SDKFrog.getInstance().getAppActivity().finish();
    }

    // A rewarded video was watched to its end.
    public static void onRewardedVideoSuccess() {
        SDKFrog.getInstance().showMessageBoxOK("Rewarded video", "Thanks for watching! Your reward is granted.");
    }
}
