/*
 * Checks the history screen against the local transaction store: records inserted through
 * Tranjection must appear as list rows in insertion order, with gettotal summing their amounts. An
 * empty store must give one placeholder row and a total of zero.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Reads the text of the TextView with the given id inside one list row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void everyRecordIsARowAndTheTotalSumsThem() {
        Tranjection tranjection = new Tranjection(RuntimeEnvironment.getApplication());
        tranjection.insertrecord("Spin", "25");
        tranjection.insertrecord("Scratch", "100");
        RecyclerView list = Robolectric.buildActivity(TansectionHistory.class).setup().get().findViewById(R.id.recycle);
        assertEquals(2, list.getChildCount());
        assertEquals("Spin", text(list.getChildAt(0), R.id.cat));
        assertEquals("25", text(list.getChildAt(0), R.id.amount));
        // The first record in an empty table is numbered 1, so the row ids start at 1.
        assertEquals("1", text(list.getChildAt(0), R.id.id));
        assertEquals("Scratch", text(list.getChildAt(1), R.id.cat));
        assertEquals("100", text(list.getChildAt(1), R.id.amount));
        // The total adds the stored amounts as numbers: 25 + 100 = 125.
        assertEquals(125.0, tranjection.gettotal(), 0);
    }

    @Test
    public void noRecordsShowOnePlaceholderRowAndTotalZero() {
        RecyclerView list = Robolectric.buildActivity(TansectionHistory.class).setup().get().findViewById(R.id.recycle);
        // With no records the list still holds one row, and that row has no cat view, so it is not
        // a record row.
        assertEquals(1, list.getChildCount());
        assertNull(list.getChildAt(0).findViewById(R.id.cat));
        assertEquals(0.0, new Tranjection(RuntimeEnvironment.getApplication()).gettotal(), 0);
    }
}
