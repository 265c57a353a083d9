/*
 * Checks the scratch card screen: opening a card uses one of the day's cards, and erasing half of
 * the cover credits the card's prize in coins and records it. Scratch-again must go through the
 * loading dialog and an ad, whether the ad loads or fails, and then open a fresh card. With no
 * cards left, the limit dialog must show and its Ok must close the screen.
 */
package com.brivato;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends Host {

    /**
     * Sends one down, move and up sequence along a horizontal line at height y, with the events 10
     * ms apart.
     */
    static void drag(View view, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void scratchingTheCardOpenCreditsItsPrize() {
        Scratchact scratch = Robolectric.buildActivity(Scratchact.class).setup().get();
        // Opening the screen uses one of the day's 10 cards, so the count reads 9.
        assertEquals("9", ClickCounter.getscratchcount(scratch));
        ScratchTextView card = scratch.findViewById(R.id.scratchview);
        String prize = card.getText().toString();
        // step is 30 dp in pixels; the sweeps below are spaced that far apart.
        float step = 30 * card.getResources().getDisplayMetrics().density;
        // One sweep clears only a band of the card, less than half the cover, so the reveal
        // animation must still be hidden.
        drag(card, 0, card.getWidth(), step / 3);
        assertEquals(View.INVISIBLE, scratch.findViewById(R.id.animation_view).getVisibility());
        // Sweeping at every step from step / 3 to the bottom erases enough of the cover to pass
        // the reveal point.
        for (float y = step / 3; y < card.getHeight(); y += step) {
            drag(card, 0, card.getWidth(), y);
        }
        assertEquals(View.VISIBLE, scratch.findViewById(R.id.animation_view).getVisibility());
        // The credited total equals the number printed on the card.
        assertEquals(Integer.parseInt(prize), ClickCounter.gettotal(scratch).intValue());
        Pojo record = new Tranjection(scratch).gettranchistory().get(0);
        assertEquals("Scratch", record.main_cat);
        assertEquals(prize, record.amount);
        assertEquals("Spin Left : 9", ((TextView) scratch.findViewById(R.id.spincounttv2)).getText().toString());
    }

    @Test
    public void scratchAgainGoesThroughTheAdToANewCard() {
        // Runs twice, once with the ad loading and once with it failing; either way the dialog
        // must close and a new card screen start.
        for (boolean fail : new boolean[] {false, true}) {
            InterstitialAd.failLoads = fail;
            // Resets the Pro counter to defaultAdCount before each pass; after that reset the
            // click shows the loading dialog and an ad.
            ClickCounter.setcount(context, "Pro", ClickCounter.defaultAdCount);
            Scratchact scratch = Robolectric.buildActivity(Scratchact.class).setup().get();
            scratch.findViewById(R.id.scratchagin).performClick();
            assertTrue(Customloadingdialog.getdialog().isShowing());
            shadowOf(getMainLooper()).idle();
            assertFalse(Customloadingdialog.getdialog().isShowing());
            assertEquals(Scratchact.class.getName(), shadowOf(scratch).getNextStartedActivity().getComponent().getClassName());
            assertTrue(scratch.isFinishing());
        }
        // the next card comes at once, with no ad
        Scratchact next = Robolectric.buildActivity(Scratchact.class).setup().get();
        // After the two passes the next click starts the new card at once: no loading dialog
        // shows, and the screen finishes.
        next.findViewById(R.id.scratchagin).performClick();
        assertFalse(Customloadingdialog.getdialog().isShowing());
        assertTrue(next.isFinishing());
    }

    @Test
    public void noCardsLeftShowsTheLimitDialogWhoseOkCloses() {
        ClickCounter.setdilycount(context);
        // After the daily reset sets the counts, the scratch count is set to 0, so opening the
        // screen must show the limit dialog.
        ClickCounter.setscratchcount(context, "scratch", 0);
        Scratchact scratch = Robolectric.buildActivity(Scratchact.class).setup().get();
        assertAlertTitleThenPressOk("Today Scratch Limit Is Over.");
        assertTrue(scratch.isFinishing());
    }
}
