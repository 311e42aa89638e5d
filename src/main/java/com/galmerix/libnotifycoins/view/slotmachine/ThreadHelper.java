/*
 * Lazily created singleton that holds a fixed pool of three threads, a started HandlerThread with
 * its own Handler, and a Handler on the main looper. post and postDelayed run work on the main
 * thread. The constructor also captures the main thread's MessageQueue: it takes it directly when
 * built on the main thread, otherwise it reads the main Looper's mQueue field through
 * FieldReflector.
 */
package com.galmerix.libnotifycoins.view.slotmachine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadHelper {

    private ThreadPoolExecutor executor;
    private HandlerThread workerThread;
    private Handler workerHandler;
    private Handler mainHandler;
    private MessageQueue mainQueue;
    private static ThreadHelper instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static ThreadHelper getInstance() {
        if (instance == null) {
            instance = new ThreadHelper();
        }
        return instance;
    }

    private ThreadHelper() {
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(3);

        workerThread = new HandlerThread("single-async-thread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mainQueue = Looper.myQueue();
        } else {
            Object mQueue = null;
            try {
                mQueue = FieldReflector.getFieldValue(Looper.getMainLooper(), "mQueue");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (mQueue instanceof MessageQueue) {
                mainQueue = (MessageQueue) mQueue;
            } else {
                // If reflection gives no queue, a runnable posted to the main thread sets
                // mainQueue later, so the field is null until that runs.
                post(new Runnable() {

                    @Override
                    public void run() {
                        mainQueue = Looper.myQueue();
                    }
                });
            }
        }

    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

}
