/*
 * A single static instance owns a fixed pool of three threads, so at most three tasks run at once
 * and the rest wait in the queue. getExecutor and execute both reach that same pool. UiExecutor
 * wraps a Handler on the main looper, so the tasks it is given run later on the main thread in the
 * order they were posted, even when they are posted from the main thread itself.
 */
package com.galmetra.libstickercollage.stickervertical.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work, and UiExecutor for posting results to the main thread.
 */
public class BackgroundExecutor {

    private static final BackgroundExecutor instance = new BackgroundExecutor();
    private final ExecutorService pool = Executors.newFixedThreadPool(3);

    public static BackgroundExecutor getInstance() {
        return instance;
    }

    public static Executor getExecutor() {
        return instance.pool;
    }

    /** Runs the task on the shared pool. */
    public static void execute(Runnable task) {
        instance.pool.execute(task);
    }

    public static class UiExecutor implements Executor {
        private static final UiExecutor uiInstance = new UiExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());

        public static UiExecutor getInstance() {
            return uiInstance;
        }

        @Override
        public void execute(Runnable task) {
            handler.post(task);
        }
    }
}
