/*
 * Base class for the screen tests. It gives them the application context, makes the media shadow
 * able to play any sound source before each test, and turns test ad loading back on after each
 * test. Its dialog helper checks the latest alert's title and presses its positive button.
 */
package com.brivato;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The Android host's part for the screen tests: sounds play, and test ads serve. */
abstract class Host {
    /**
     * The Robolectric application, shared by setup code that writes counters before a screen is
     * built.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void hostPlaysSounds() {
        // ShadowMediaPlayer needs media info for each data source; this gives every source a 100
        // ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void adsServeAgain() {
        // failLoads is static on both ad classes, so a test that sets it would leave it set for
        // later tests unless it is reset here.
        InterstitialAd.failLoads = false;
        RewardedVideoAd.failLoads = false;
    }

    /** Checks the title of the latest alert dialog and presses its Ok. */
    static void assertAlertTitleThenPressOk(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work that the Ok click posted, such as finishing the screen, before the
        // caller checks it.
        shadowOf(getMainLooper()).idle();
    }
}
