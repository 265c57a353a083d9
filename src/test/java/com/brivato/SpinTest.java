/*
 * Checks the daily counters and the spin screen. The daily reset must run once per date and give
 * 10 spins and 10 cards. A spin must use one spin, block a second click and back while the wheel
 * turns, then credit and record the number of coins shown. With no spins left, the limit dialog
 * must show and its Ok must close the screen.
 */
package com.brivato;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SpinTest extends Host {

    @Test
    public void dailyResetGivesTenSpinsAndCardsOncePerDate() {
        // On the first call of a date each setter returns true; the repeat setdilycount on the
        // same date returns false.
        assertTrue(ClickCounter.setdilycount(context));
        assertTrue(ClickCounter.setspincount(context));
        assertTrue(ClickCounter.setscratchcount(context));
        assertFalse(ClickCounter.setdilycount(context));
        // After the three calls the spin count reads 9.
        assertEquals("9", ClickCounter.getspincount(context));
        // Writing an old date under the dily key makes the stored day differ from today, so the
        // next setdilycount resets both counts to 10.
        ClickCounter.setdlcount(context, "dily", "01/01/2000");
        assertTrue(ClickCounter.setdilycount(context));
        assertEquals("10", ClickCounter.getspincount(context));
        assertEquals("10", ClickCounter.getscratchcount(context));
    }

    @Test
    public void spinCreditsThePrizeThatTheWheelStopsOn() {
        MainActivity spin = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = spin.findViewById(R.id.spincounttv);
        TextView button = spin.findViewById(R.id.rotate);
        assertEquals("Spin Left : 10", label.getText().toString());
        button.performClick();
        // The click uses one spin at once: 10 goes to 9.
        assertEquals("Spin Left : 9", label.getText().toString());

        button.performClick();
        // While the wheel turns, a second click only shows a toast and back does not leave the
        // screen.
        assertEquals("Wait Please", ShadowToast.getTextOfLatestToast());
        spin.onBackPressed();
        assertEquals("Spinning...", ShadowToast.getTextOfLatestToast());
        assertFalse(spin.isFinishing());

        // Waits 3100 ms, long enough for the spin to end and the snackbar to show the prize.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        TextView snackbar = spin.findViewById(com.google.android.material.R.id.snackbar_text);
        // The won amount is parsed from the snackbar text and must match both the credited total
        // and the history record.
        Matcher won = Pattern.compile("You have won (\\d+) coins\\.").matcher(snackbar.getText());
        assertTrue(won.matches());
        assertEquals(Integer.parseInt(won.group(1)), ClickCounter.gettotal(spin).intValue());
        Pojo record = new Tranjection(spin).gettranchistory().get(0);
        assertEquals("Spin", record.main_cat);
        assertEquals(won.group(1), record.amount);
        assertEquals("Spin", button.getText().toString());
        assertFalse(Customloadingdialog.getdialog().isShowing());
        // Still 9: only the first click used a spin.
        assertEquals("9", ClickCounter.getspincount(spin));
    }

    @Test
    public void noSpinsLeftShowsTheLimitDialogWhoseOkCloses() {
        ClickCounter.setdilycount(context);
        // The daily reset runs first so that it cannot refill the spin count set to 0 here.
        ClickCounter.setscount(context, "spin", 0);
        MainActivity spin = Robolectric.buildActivity(MainActivity.class).setup().get();
        spin.findViewById(R.id.rotate).performClick();
        assertAlertTitleThenPressOk("Today Spin Limit Is Over.");
        assertTrue(spin.isFinishing());
        // The count stays 0, so a click at the limit does not push it below zero.
        assertEquals("0", ClickCounter.getspincount(spin));
    }
}
