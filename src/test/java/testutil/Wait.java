/*
 * Two ways of waiting in tests. io runs work on one shared background thread and blocks for the
 * result, wrapping any failure in ExecutionException. until repeatedly idles Robolectric's main
 * looper and then polls a condition.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Runs work off the main thread, as Room requires, and waits for work posted back to it. */
public final class Wait {
    /**
     * One thread, so io calls run one at a time in the order they are submitted.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    public static <T> T io(Callable<T> work) throws Exception {
        return IO.submit(work).get();
    }

    /** Idles the main looper until the condition holds, for work that IO threads post to it. */
    public static void until(BooleanSupplier condition) {
        // A ten-second limit with 20 ms sleeps, so the condition is checked at most about 500
        // times.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
