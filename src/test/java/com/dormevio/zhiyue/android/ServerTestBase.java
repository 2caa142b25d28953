/*
 * Base of the server-backed Robolectric tests. The stub server starts once per test class and is
 * reset before each test, so every test sees fresh data. open launches a screen with string extras
 * and takes it through setup, and await drains the main looper until background results land.
 * Tests that stop the server must put a restarted one back in server.
 */
package com.dormevio.zhiyue.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dormevio.zhiyue.stub.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Runs the app against the stub API server, its data fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * Static and not final, so a test that stops it can assign ApiServer.restart() and later tests
     * still reach a running server.
     */
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once per class, not per test.
        server = ApiServer.startForApp();
    }

    @Before
    public void resetData() throws Exception {
        // Runs before every test, so data changed by one test (a stored appeal, a removed order)
        // never leaks into the next.
        server.reset();
    }

    /** Opens a screen as a launcher would, extras given as name, value pairs. */
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Reads pairs, and a trailing name without a value is skipped: ("a", "b", "c") adds only
        // a=b. With no extras the intent has none.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views and first requests are live on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, as background tasks finish. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // A deadline of 10 s of wall time, checked after each pass.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs whatever background tasks posted to the main thread, so the
            // condition sees their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Polls every 20 ms. A condition that holds after the last idle passes even once the
            // deadline is past.
            Thread.sleep(20);
        }
    }
}
