// Stand-in for the Audience Network ad SDK, which is not served here: only what the app calls.
package com.facebook.ads;

public class AdError {
    /**
     * Code and message are dropped here, unlike the SDK's AdError, which keeps them.
     */
    public AdError(int code, String message) {
    }
}
