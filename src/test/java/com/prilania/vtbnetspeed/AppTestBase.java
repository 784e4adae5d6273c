/*
 * Test base that drives the real app in Robolectric. The server starts once per test class, and
 * screens are built from the intents the app itself starts. Waits poll the main looper so
 * background work can post its results. Results are read through view texts, the stored-test row
 * count and a flattened dump of every text on screen.
 */
package com.prilania.vtbnetspeed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilania.vtbnetspeed.greendao.daoUtils.WifiDaoUtil;

import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as a user would: from its launcher, against the local server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once per test class, before any of its tests.
        LocalServer.start();
    }

    /** Starts the activity that the package manager gives as the launcher, and waits for its speed test. */
    protected static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // A filled tv_ip_one marks the launcher's speed test as finished, and the tests' later
        // checks rely on that.
        waitUntil(() -> !text(activity, R.id.tv_ip_one).isEmpty());
        return activity;
    }

    protected static Activity open(Intent intent) {
        try {
            // The class is taken from the intent's component, so only explicit intents work here;
            // setup drives the activity through create, start and resume.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view and opens the screen that the click started. */
    protected static Activity clickAndOpen(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric records started intents instead of launching them; this takes the next one,
        // so each click has to start exactly one screen before the next call.
        return open(shadowOf(activity).getNextStartedActivity());
    }

    /** Lets background work finish, running what it posts to the main thread. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            // Idling runs every task queued on the main looper, such as the lines BaseTask posts,
            // and the short sleep gives background threads time to move on.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last check after the 60-second limit, so a late success still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static long storedTests() {
        // A new helper per call, closed by try-with-resources, counts the rows in the speed test
        // table.
        try (WifiDaoUtil dao = new WifiDaoUtil(RuntimeEnvironment.getApplication())) {
            return DatabaseUtils.queryNumEntries(dao.getReadableDatabase(), "WIFI_ENTITY");
        }
    }

    /** Every text on the screen, one a line. */
    protected static String screen(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(screen(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
