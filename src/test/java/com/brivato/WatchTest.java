/*
 * Checks the watch-and-earn screen. A click uses one of the day's 10 watches and shows the loading
 * dialog; a served video then credits 40 coins once and records it. A failed load only closes the
 * dialog. At the limit, the dialog closes the screen until a new date refills the count.
 */
package com.brivato;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WatchTest extends Host {

    @Test
    public void aWatchedVideoCreditsFortyCoinsOnce() {
        Watchandearn watch = Robolectric.buildActivity(Watchandearn.class).setup().get();
        assertEquals("Watch Left : 10", ((TextView) watch.findViewById(R.id.spincounttv2)).getText().toString());
        assertEquals("10", ClickCounter.getwatchcount(watch));
        // The count drops from 10 to 9 on the click, before any ad has played.
        watch.findViewById(R.id.scratchagin).performClick();
        assertEquals("9", ClickCounter.getwatchcount(watch));
        assertTrue(Customloadingdialog.getdialog().isShowing());
        // Idling lets the test ad load, play and reward, which closes the dialog and credits the
        // coins.
        shadowOf(getMainLooper()).idle();
        assertFalse(Customloadingdialog.getdialog().isShowing());
        assertEquals(40, ClickCounter.gettotal(watch).intValue());
        Pojo record = new Tranjection(watch).gettranchistory().get(0);
        assertEquals("Watch and earn", record.main_cat);
        assertEquals("40", record.amount);

        // a later close without a reward credits nothing
        watch.onRewardedVideoAdClosed();
        assertEquals("No reward...!!", ShadowToast.getTextOfLatestToast());
        assertEquals(40, ClickCounter.gettotal(watch).intValue());
    }

    @Test
    public void aFailedLoadOnlyClosesTheLoadingDialog() {
        // Host resets this flag after the test, so later tests get ads again.
        RewardedVideoAd.failLoads = true;
        Watchandearn watch = Robolectric.buildActivity(Watchandearn.class).setup().get();
        watch.findViewById(R.id.scratchagin).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(Customloadingdialog.getdialog().isShowing());
        assertEquals(0, ClickCounter.gettotal(watch).intValue());
        // A failed load credits nothing and keeps the screen open, so the user can try again.
        assertFalse(watch.isFinishing());
    }

    @Test
    public void atTheLimitTheDialogShowsAndItsOkClosesUntilANewDay() {
        ClickCounter.setdilycount(context);
        // The daily reset runs first so that it cannot refill the watch count set to 0 here.
        ClickCounter.setwatchcount(context, "watch", 0);
        Watchandearn watch = Robolectric.buildActivity(Watchandearn.class).setup().get();
        assertAlertTitleThenPressOk("Today Watch Limit Is Over.");
        assertTrue(watch.isFinishing());
        // Backdating the stored date makes the next screen refill the count, showing 10 again.
        ClickCounter.setdlcount(context, "dily", "01/01/2000");
        watch = Robolectric.buildActivity(Watchandearn.class).setup().get();
        assertEquals("Watch Left : 10", ((TextView) watch.findViewById(R.id.spincounttv2)).getText().toString());
    }
}
