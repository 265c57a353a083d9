/*
 * Starts the app as the launcher would. It looks up the manifest's launcher activity, builds it
 * with the launch intent, and waits out the splash's two seconds. It then builds whichever screen
 * the splash started and prints the coins and rupees that screen shows. It asserts nothing.
 */
package com.brivato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the Android host would: the launcher activity from the manifest, the splash's
 * two seconds, then the screen it opens. Not part of the test run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The launcher intent is limited to this package, so only the app's own launcher activity
        // can match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching activity; the call throws if the manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is built from the splash's intent, so it gets the same extras the real
        // start would pass.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Assumes the next screen has the tv1 and tv2 views; otherwise findViewById gives null and
        // the cast text read throws.
        System.out.println(home.getClass().getSimpleName() + " shows coins: " + ((TextView) home.findViewById(R.id.tv1)).getText()
                + ", rupees: " + ((TextView) home.findViewById(R.id.tv2)).getText());
    }
}
