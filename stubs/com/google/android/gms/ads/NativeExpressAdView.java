// Stand-in for AdMob's native express ad view, of which SDKFrog only declares a field.
package com.google.android.gms.ads;

/**
 * Not a View here, unlike AdMob's, so it cannot be shown.
 */
public class NativeExpressAdView {
}
