package com.lorradex.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread: execute on a shared pool, post in order on one thread.
 */
public final class BackgroundExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {}

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void post(Runnable task) {
        SERIAL.execute(task);
    }
}
