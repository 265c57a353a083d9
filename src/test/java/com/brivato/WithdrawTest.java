/*
 * Checks the withdraw screen against the Firebase database. A fresh device id and a 30000-coin
 * balance are set before each test. Typed coins must show their rupee value, colored from 500
 * rupees up. Empty, too small or over-balance requests must be refused with nothing stored. A
 * valid one must be stored under the device and charged to the balance, then confirmed by an
 * alert.
 */
package com.brivato;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends Host {
    /**
     * A per-instance device id gives each test its own users/<device> path, so requests from other
     * tests never appear in stored().
     */
    final String device = "device-" + System.nanoTime();
    WithdrawMoney withdraw;

    @Before
    public void deviceWithBalance() {
        // The screen keys its requests by ANDROID_ID, so setting it here decides where they are
        // written.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        ClickCounter.setplus(context, "30000");
        // The screen is built after the balance is set, so it shows 30000 when it opens.
        withdraw = Robolectric.buildActivity(WithdrawMoney.class).setup().get();
    }

    void request(String coins, String number) {
        ((EditText) withdraw.findViewById(R.id.edtcoin1)).setText(coins);
        ((EditText) withdraw.findViewById(R.id.edtnumber)).setText(number);
        withdraw.findViewById(R.id.withdraw).performClick();
        // Idling delivers the click's posted work and the database write before the caller checks
        // the result.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads users/<device>/payment once and gives its value, or null when nothing has been written
     * there.
     */
    Object stored() {
        // A one-slot array lets the anonymous listener hand its value out; Java captures only
        // effectively final locals.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child("users").child(device).child("payment")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // The listener runs on the main looper, so the value is there only after this idle.
        shadowOf(getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void typedCoinsShowTheirRupeesGreenFromFiveHundred() {
        TextView rupees = withdraw.findViewById(R.id.tvrupees);
        ((EditText) withdraw.findViewById(R.id.edtcoin1)).setText("20000");
        // 20000 coins / 40 = 500.0 rupees, which is shown in green.
        assertEquals("500.0", rupees.getText().toString());
        assertEquals(0xFF4CAF50, rupees.getCurrentTextColor());
        ((EditText) withdraw.findViewById(R.id.edtcoin1)).setText("100");
        // 100 / 40 = 2.5 rupees, below 500, which is shown in red.
        assertEquals("2.5", rupees.getText().toString());
        assertEquals(0xFFFF0000, rupees.getCurrentTextColor());
    }

    @Test
    public void incompleteOrInvalidRequestsAreRefused() {
        request("", "");
        assertEquals("Please Enter Coin", ((EditText) withdraw.findViewById(R.id.edtcoin1)).getError().toString());
        assertEquals("Please Enter Contact Number", ((EditText) withdraw.findViewById(R.id.edtnumber)).getError().toString());
        // 100 coins is too small a request, so it is refused with a toast.
        request("100", "9876543210");
        assertEquals("Please Enter Valid Amount", ShadowToast.getTextOfLatestToast());
        // 40000 coins is more than the 30000 balance, so it is refused.
        request("40000", "9876543210");
        assertEquals("You Don't have enough coins..!!", ShadowToast.getTextOfLatestToast());
        // None of the refused requests wrote anything or changed the balance.
        assertNull(stored());
        assertEquals(30000, ClickCounter.gettotal(context).intValue());
    }

    @Test
    public void aValidRequestIsStoredAndChargesItsCoins() {
        assertEquals("30000", ((TextView) withdraw.findViewById(R.id.coin1)).getText().toString());
        // The header shows the balance, 30000 coins, and its value, 30000 / 40 = 750 rupees.
        assertEquals("750", ((TextView) withdraw.findViewById(R.id.rupee1)).getText().toString());
        request("20000", "9876543210");
        Map<?, ?> payments = (Map<?, ?>) stored();
        assertEquals(1, payments.size());
        // Each request is stored under a generated key, and inside it under the device id, so two
        // map lookups reach the six Model fields.
        Map<?, ?> model = (Map<?, ?>) ((Map<?, ?>) payments.values().iterator().next()).get(device);
        assertEquals(6, model.size());
        assertEquals("spin and win", model.get("category"));
        assertEquals("500.0", model.get("rupee"));
        assertEquals("20000", model.get("coin"));
        assertEquals("9876543210", model.get("number"));
        // The stored request is charged at once: 30000 - 20000 = 10000.
        assertEquals(10000, ClickCounter.gettotal(context).intValue());
        assertAlertTitleThenPressOk("Your money will be transferred within 72 hours.");
        assertTrue(withdraw.isFinishing());
    }
}
