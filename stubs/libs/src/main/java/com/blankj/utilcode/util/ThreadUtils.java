// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks on a shared single background thread; onSuccess, onFail and onCancel are posted to
 * the main thread, and nothing is delivered once a task is cancelled.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService sSingle;

    private ThreadUtils() {
    }

    public static <T> void executeBySingle(Task<T> task) {
        synchronized (ThreadUtils.class) {
            if (sSingle == null) sSingle = Executors.newSingleThreadExecutor();
            task.mCancelled = false;
            task.mFuture = sSingle.submit(task);
        }
    }

    public static void cancel(Task task) {
        if (task != null) task.cancel();
    }

    public abstract static class Task<T> implements Runnable {
        volatile boolean mCancelled;
        volatile Future<?> mFuture;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        @Override
        public void run() {
            if (mCancelled) return;
            try {
                final T result = doInBackground();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mCancelled) onSuccess(result);
                    }
                });
            } catch (final Throwable t) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mCancelled) onFail(t);
                    }
                });
            }
        }

        /**
         * Here onCancel is posted even when the task has already finished and onSuccess or onFail
         * has run. The library's Task cancels only while it is still new, so a late cancel there
         * does nothing.
         */
        public void cancel() {
            if (mCancelled) return;
            mCancelled = true;
            if (mFuture != null) mFuture.cancel(true);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onCancel();
                }
            });
        }

        public boolean isCanceled() {
            return mCancelled;
        }
    }

    public abstract static class SimpleTask<T> extends Task<T> {
        @Override
        public void onCancel() {
            Log.e("ThreadUtils", "onCancel: " + Thread.currentThread());
        }

        @Override
        public void onFail(Throwable t) {
            Log.e("ThreadUtils", "onFail: ", t);
        }
    }
}
