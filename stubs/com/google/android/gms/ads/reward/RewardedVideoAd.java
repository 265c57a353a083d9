// Stand-in for Google Mobile Ads, which is not served here. It serves a test ad: a load reports
// onRewardedVideoAdLoaded on the main thread; show reports started, rewarded, completed and closed.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    /** Set by tests only: loads then fail with onRewardedVideoAdFailedToLoad. */
    public static boolean failLoads;
    static final int ERROR_CODE_NO_FILL = 3;

    RewardedVideoAdListener listener;
    boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad unit and request are ignored, unlike the SDK, which loads an ad for the given unit.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
            } else {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem("coins", 1));
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed();
    }
}
