package com.brivato;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers that keep daily counters and the coin balance in SharedPreferences. Each counter
 * has its own preferences file, and the file name matches its key ("spin", "scratch", "dily",
 * "plus", "watch"). The ad counter is the exception: it uses the file "adcount" with a key the
 * caller passes in. The one shared editor is reassigned on every write.
 */
public class ClickCounter {
    static SharedPreferences.Editor editor;
    static int defaultAdCount = 3;
    public static String mcounter = "counter";
    /**
     * Used when no spin, scratch or watch value is stored yet, and written by the daily reset for
     * all three. A fresh install therefore starts with 10 of each.
     */
    static int dailyLimit=10;


    // set spin count
    public static void setscount(Context context, String tosave, int counter)
    {
        editor = context.getSharedPreferences("spin",Context.MODE_PRIVATE).edit();
        editor.putInt(tosave, counter);
        editor.commit();
    }

    // use up one spin; false when none are left
    public static   boolean setspincount(final Context context)
    {

        SharedPreferences prefs = context.getSharedPreferences("spin",
                Context.MODE_PRIVATE);
        // A missing key reads as 10, so the first spin works before any daily reset has run.
        int restoredcounter = prefs.getInt("spin", dailyLimit);
        if(restoredcounter==0)
        {
            // At zero the value is written back unchanged, so the count never goes below 0.
            ClickCounter.setscount(context, "spin", restoredcounter);
            return false;
        }
        else
        {
            restoredcounter=restoredcounter-1;
            ClickCounter.setscount(context, "spin", restoredcounter);
            return true;
        }
    }

    // get spin count
    public static   String getspincount(final Context context)
    {

        SharedPreferences prefs = context.getSharedPreferences("spin",
                Context.MODE_PRIVATE);
        int restoredcounter = prefs.getInt("spin", dailyLimit);
        return ""+ restoredcounter;
    }

    // set scratch count
    public static void setscratchcount(Context context, String tosave, int counter)
    {
        editor = context.getSharedPreferences("scratch",Context.MODE_PRIVATE).edit();
        editor.putInt(tosave, counter);
        editor.commit();
    }

    // use up one scratch card; false when none are left
    public static   boolean setscratchcount(final Context context)
    {

        SharedPreferences prefs = context.getSharedPreferences("scratch",
                Context.MODE_PRIVATE);
        int restoredcounter = prefs.getInt("scratch", dailyLimit);
        if(restoredcounter==0)
        {
            ClickCounter.setscratchcount(context, "scratch", restoredcounter);
            return false;
        }
        else
        {
            restoredcounter=restoredcounter-1;
            ClickCounter.setscratchcount(context, "scratch", restoredcounter);
            return true;
        }
    }

    public static   String getscratchcount(final Context context)
    {

        SharedPreferences prefs = context.getSharedPreferences("scratch",
                Context.MODE_PRIVATE);
        int restoredcounter = prefs.getInt("scratch", dailyLimit);
        return ""+ restoredcounter;
    }


    // store the date of the last daily reset
    public static void setdlcount(Context context, String tosave, String counter)
    {
        editor = context.getSharedPreferences("dily",Context.MODE_PRIVATE).edit();
        editor.putString(tosave, counter);
        editor.commit();
    }

    // reset spin, scratch and watch counts once per day; false if already done today
    public static   boolean setdilycount(final Context context)
    {
        // Compared as a plain string, so the reset happens when the device's local date changes.
        // Changing this pattern makes the stored date stop matching, which causes one extra reset.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentdate = sdf.format(new Date());
        SharedPreferences prefs = context.getSharedPreferences("dily",
                Context.MODE_PRIVATE);
        // "ooo" never equals a formatted date, so the first call always resets.
        String restoreddate = prefs.getString("dily", "ooo");
        if( restoreddate.equals(currentdate))
        {
            return false;
        }
        else
        {
            // The counts are written before the date. If the app stops between these commits, the
            // next call simply resets them to 10 again.
            ClickCounter.setscount(context, "spin", dailyLimit);
            ClickCounter.setscratchcount(context, "scratch", dailyLimit);
            ClickCounter.setwatchcount(context, "watch", dailyLimit);
            ClickCounter.setdlcount(context, "dily", currentdate);
            return true;
        }
    }

    // get the date of the last daily reset
    public static   String getdilycount(final Context context)
    {
        String currentdate;
        // The stored value uses '/', written by setdilycount. This '-' form is returned only when
        // no date is stored.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        currentdate = sdf.format(new Date());
        SharedPreferences prefs = context.getSharedPreferences("dily",
                Context.MODE_PRIVATE);
        return prefs.getString("dily", currentdate);
    }

    // Plus balance
    public static void setplus(final Context context,String p)
    {
        // Throws NumberFormatException if p is not an integer. The int sum wraps past
        // Integer.MAX_VALUE.
        int data= Integer.parseInt(p);
        SharedPreferences prefs = context.getSharedPreferences("plus",
                Context.MODE_PRIVATE);
        int restoredcounter = prefs.getInt("plus", 0);
        restoredcounter=restoredcounter+data;
        setpmcount(context,"plus",restoredcounter);
    }
    // minus balance
    public static void setminus(final Context context,String p)
    {
        int data= Integer.parseInt(p);
        SharedPreferences prefs = context.getSharedPreferences("plus",
                Context.MODE_PRIVATE);
        int restoredcounter = prefs.getInt("plus", 0);
        // No floor is applied: subtracting more than the balance leaves it negative.
        restoredcounter=restoredcounter-data;
        setpmcount(context,"plus",restoredcounter);
    }
    // get total balance
    public static Double gettotal(final Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("plus",
                Context.MODE_PRIVATE);
        int restoredcounter = prefs.getInt("plus", 0);
        // The balance is stored as an int and returned as a Double, e.g. 150 becomes 150.0.
        return Double.valueOf(restoredcounter);
    }

    // store balance
    public static void setpmcount(final Context context,String tosave,int counter)
    {
        // The file name and the key are both tosave, so callers must pass "plus" for the balance
        // readers to see it.
        editor = context.getSharedPreferences(tosave,Context.MODE_PRIVATE).edit();
        editor.putInt(tosave, counter);
        editor.commit();
    }


    // counter for ads

    // set count
    public static void setcount(Context context, String tosave, int counter)
    {
        editor = context.getSharedPreferences("adcount", Context.MODE_PRIVATE).edit();
        editor.putInt(tosave, counter);
        editor.commit();
    }

    // true when an ad should be shown; otherwise advances the counter
    public static   boolean getcount(String key, final Context context)
    {

        SharedPreferences prefs = context.getSharedPreferences("adcount",
                Context.MODE_PRIVATE);
        int restoredcounter = prefs.getInt(key, defaultAdCount);
        // Returns true when the stored value is defaultAdCount, which is also what a missing key
        // reads as, and then starts again from 0. Any other value is incremented and false is
        // returned, so an ad is due on the first call and then on every fourth.
        if(restoredcounter==defaultAdCount)
        {
            ClickCounter.setcount(context, key, 0);
            return true;
        }
        else
        {
            ClickCounter.setcount(context, key, restoredcounter + 1);
            return false;
        }
    }

    // set watch and earn count
    public static void setwatchcount(Context context, String tosave, int counter)
    {
        editor = context.getSharedPreferences("watch",Context.MODE_PRIVATE).edit();
        editor.putInt(tosave, counter);
        editor.commit();
    }

    public static   boolean setwatchcount(final Context context)
    {

        SharedPreferences prefs = context.getSharedPreferences("watch",
                Context.MODE_PRIVATE);
        // Also defaults to 10, and setdilycount resets it with the others.
        int restoredcounter = prefs.getInt("watch", dailyLimit);
        if(restoredcounter==0)
        {
            setwatchcount(context,"watch",restoredcounter);
            return false;
        }
        else
        {
            restoredcounter=restoredcounter-1;
            ClickCounter.setwatchcount(context, "watch", restoredcounter);
            return true;
        }
    }

    public static   String getwatchcount(final Context context)
    {

        SharedPreferences prefs = context.getSharedPreferences("watch",
                Context.MODE_PRIVATE);
        int restoredcounter = prefs.getInt("watch", dailyLimit);
        return ""+ restoredcounter;
    }




}
