/*
 * run calls onBegin synchronously on the caller's thread, then hands the call to a shared cached
 * thread pool. The result, or the caught exception, is posted back to handle through a Handler
 * bound to the main looper.
 */
package com.dormevio.zhiyue.android.view.async;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs one model call off the main thread and hands its outcome to the callback on the main thread.
 */
public class RequestTask {
    public interface RequestCallback {
        void onBegin();

        /**
         * count is the size of a list result, else 0.
         */
        void handle(Exception e, Object result, int count);
    }

    public interface ModelCall {
        Object call() throws Exception;
    }

    /**
     * Shared by all requests. A cached pool reuses idle threads and adds new ones when none are
     * free, so concurrent requests do not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void run(final ModelCall call, final RequestCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBegin();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                Exception error = null;
                try {
                    // Any Exception, checked or not, is caught and reaches handle with a null
                    // result; Errors are not caught.
                    result = call.call();
                } catch (Exception e) {
                    error = e;
                }
                final Object r = result;
                final Exception e = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count is computed on the main thread; a null or non-list result
                        // gives 0.
                        callback.handle(e, r, r instanceof List ? ((List) r).size() : 0);
                    }
                });
            }
        });
    }
}
