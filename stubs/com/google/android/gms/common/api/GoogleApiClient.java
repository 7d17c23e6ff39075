// Stand-in for Google Play services' client: connecting signs in at once.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    private boolean connected;
    public static class Builder {
        public Builder(Context context) {}
        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
    public void connect() {
        // Connects at once; Play services connects asynchronously and reports through callbacks.
        connected = true;
    }
    public boolean isConnected() {
        return connected;
    }
}
