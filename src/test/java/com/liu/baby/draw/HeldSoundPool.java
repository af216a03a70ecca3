package com.liu.baby.draw;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.management.ManagementFactory;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

/**
 * The host's part: a loading thread is as slow as a device's, so that the user can close the screen while its
 * sounds load. The first load of a chosen loading thread waits until the test lets it go on, or until the main
 * thread waits for a lock that the loading thread holds.
 */
@Implements(SoundPool.class)
public class HeldSoundPool extends ShadowSoundPool {
    private static final Set<Thread> loaders = new HashSet<>();
    private static int threadsLetThrough;
    private static Thread held;
    private static CountDownLatch holding;
    private static volatile boolean goOn;

    @Override
    @Implementation
    protected int load(Context context, int resId, int priority) {
        Thread main = Looper.getMainLooper().getThread();
        Thread thread = Thread.currentThread();
        boolean hold;
        synchronized (loaders) {
            hold = thread != main && loaders.add(thread) && loaders.size() == threadsLetThrough + 1;
        }
        if (hold) {
            held = thread;
            holding.countDown();
            while (!goOn && ManagementFactory.getThreadMXBean().getThreadInfo(main.getId()).getLockOwnerId()
                    != thread.getId()) {
                LockSupport.parkNanos(1000000);
            }
        }
        return super.load(context, resId, priority);
    }

    /**
     * Opens the screen, lets the given number of its loading threads through, and closes it while the next one
     * is in its first load; then lets that thread go on and what it left for the main thread run. Returns what
     * the thread threw, or null.
     */
    static Throwable closeWhileLoading(Intent intent, int threadsBefore) throws Exception {
        loaders.clear();
        threadsLetThrough = threadsBefore;
        holding = new CountDownLatch(1);
        goOn = false;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        assertTrue("no loading thread came", holding.await(10, TimeUnit.SECONDS));
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        held.setUncaughtExceptionHandler((thread, e) -> thrown.set(e));
        screen.pause().stop().destroy();
        goOn = true;
        held.join(10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return thrown.get();
    }

    /** Each screen, started with a bare intent as the chooser starts it, closes while its sounds load with no error. */
    static void assertEachClosesWhileLoading(Class<?>... types) throws Exception {
        for (Class<?> type : types) {
            assertNull(type.getSimpleName(), closeWhileLoading(new Intent(RuntimeEnvironment.getApplication(), type), 0));
        }
    }
}
