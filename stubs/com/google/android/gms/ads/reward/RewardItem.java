// Stand-in for Google Mobile Ads, which is not served here: only what the app calls.
package com.google.android.gms.ads.reward;

/** The reward that a watched video grants. */
public class RewardItem {
    RewardItem(String type, int amount) {
    }
}
