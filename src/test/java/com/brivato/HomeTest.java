/*
 * Drives the splash and home screens through Robolectric. The splash must open the home screen
 * after two seconds and finish. Home must show the coin balance with its rupee value and refresh
 * both on resume. Each button and drawer item must start its screen or its rate or share intent.
 * Back must first close an open drawer and only then leave.
 */
package com.brivato;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void splashOpensHomeAfterTwoSecondsAndCloses() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // Advances the main looper's clock two seconds so the splash's delayed start runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Draweract.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsBalanceAndRefreshesItOnResume() {
        ClickCounter.setplus(RuntimeEnvironment.getApplication(), "1000");
        ActivityController<Draweract> controller = Robolectric.buildActivity(Draweract.class).setup();
        Draweract home = controller.get();
        assertEquals("1000", ((TextView) home.findViewById(R.id.tv1)).getText().toString());
        // 1000 coins show as ₹ 25, so 40 coins make one rupee.
        assertEquals("\u20b9 25", ((TextView) home.findViewById(R.id.tv2)).getText().toString());
        ClickCounter.setplus(home, "30");
        // Pausing and resuming makes the screen read the balance again: 1030 coins, which is 1030
        // / 40 = 25.75 rupees.
        controller.pause().resume();
        assertEquals("1030", ((TextView) home.findViewById(R.id.tv1)).getText().toString());
        assertEquals("\u20b9 25.75", ((TextView) home.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void buttonsAndDrawerItemsOpenTheirScreens() {
        Draweract home = Robolectric.buildActivity(Draweract.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        // The buttons and screens arrays pair by index: the button at i must open the screen at i.
        int[] buttons = {R.id.btnspin, R.id.btnscr, R.id.btnwatch, R.id.withdrawbtn, R.id.fab};
        Class<?>[] screens = {MainActivity.class, Scratchact.class, Watchandearn.class, WithdrawMoney.class, TansectionHistory.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each click is checked
            // against its own intent only.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(R.id.nav_history, 0);
        assertEquals(TansectionHistory.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btnrate).performClick();
        drawer.performIdentifierAction(R.id.nav_star, 0);
        // The button and the drawer item each queued one rate intent; the loop takes both off in
        // order and checks them alike.
        for (int i = 0; i < 2; i++) {
            Intent rate = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=com.brivato", rate.getDataString());
        }
        home.findViewById(R.id.btnshare).performClick();
        drawer.performIdentifierAction(R.id.nav_send, 0);
        for (int i = 0; i < 2; i++) {
            Intent chooser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the real share intent in EXTRA_INTENT, and that intent is the
            // one checked for type and text.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=com.brivato"));
        }
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        Draweract home = Robolectric.buildActivity(Draweract.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer at once, with no animation to wait for.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // the closing slide ends at the next frame that the host draws after it
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer's closing slide forward, since no frame is drawn in the
        // test.
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closed the drawer; the second one finishes the screen.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
