/*
 * Launches the app the way a user would: it resolves the launcher intent within the package,
 * builds that activity, then follows each activity it starts. It stops once none has started for
 * fifty rounds. The backend is started first and its address is published through a system
 * property. The finally block clears that property before stopping the backend. At the end it
 * prints the class of the last screen reached and the texts visible on it.
 */
package com.garsator.yimi.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

/**
 * The start: runs the app from its launcher activity against the backend stand-in, lets the splash route, and
 * prints the screen reached with its visible texts. Not a test (not named *Test): run it with
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        System.setProperty("eldero.http.server", backend.start());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the user's part: granting what the splash asks for
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            // Resolved through the package manager in the loop, so it reaches whichever activity
            // the manifest marks as launcher.
            Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            Activity screen = null;
            // each screen started is started in turn; stop once nothing new has started for a while (the splash
            // waits 2 s of real time on its own thread, the guide 3 s on the main looper)
            for (int round = 0, quiet = 0; round < 600 && quiet < 50; round++, quiet++) {
                // Each round takes at most one started intent, so when a screen starts two, the
                // second is built on the next round. The loop ends after 600 rounds, or after 50
                // quiet rounds, which is 25 s of looper time and at least 5 s of real time, enough
                // for both waits.
                if (next != null) {
                    ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                    assertNotNull("no activity for " + next, info);
                    screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), next)
                            .setup().get();
                    // A newly built screen restarts the quiet count; the loop's increment then
                    // brings it to 1.
                    quiet = 0;
                }
                // Advances the main looper's clock by 500 ms; the real sleep below gives
                // background threads time to post their work.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
                next = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("Screen reached: " + screen.getClass().getName());
            printTexts(screen.getWindow().getDecorView());
        } finally {
            System.clearProperty("eldero.http.server");
            backend.stop();
        }
    }

    /**
     * Walks the view tree depth first and prints each shown TextView that has text, buttons and
     * edit fields included, since they extend TextView.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
