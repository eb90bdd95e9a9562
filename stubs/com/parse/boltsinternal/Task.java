// Stand-in for com.parse.boltsinternal.Task of the Parse Android SDK (not served by Maven):
// a result that completes once, with continuations run on a chosen executor.
package com.parse.boltsinternal;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the SDK's Task, a task here can only succeed or fault, with no cancelled state, and
 * continueWith is the only way to chain.
 */
public class Task<TResult> {
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "parse-task");
        t.setDaemon(true);
        return t;
    });
    public static final Executor UI_THREAD_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);

    private final Object lock = new Object();
    private boolean completed;
    private TResult result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<>();

    Task() {
    }

    boolean complete(TResult result, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (completed) return false;
            completed = true;
            this.result = result;
            this.error = error;
            lock.notifyAll();
            toRun = continuations;
            continuations = null;
        }
        for (Runnable r : toRun) r.run();
        return true;
    }

    public static <TResult> Task<TResult> forResult(TResult value) {
        Task<TResult> t = new Task<>();
        t.complete(value, null);
        return t;
    }

    public static <TResult> Task<TResult> forError(Exception error) {
        Task<TResult> t = new Task<>();
        t.complete(null, error);
        return t;
    }

    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        Task<TResult> t = new Task<>();
        BACKGROUND_EXECUTOR.execute(() -> {
            try {
                t.complete(callable.call(), null);
            } catch (Exception e) {
                t.complete(null, e);
            }
        });
        return t;
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public void waitForCompletion() throws InterruptedException {
        synchronized (lock) {
            while (!completed) lock.wait();
        }
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation, Executor executor) {
        Task<TContinuationResult> next = new Task<>();
        Runnable run = () -> executor.execute(() -> {
            try {
                next.complete(continuation.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        synchronized (lock) {
            if (!completed) {
                continuations.add(run);
                return next;
            }
        }
        run.run();
        return next;
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation) {
        // This runs the continuation inline with no nesting limit, whereas the SDK's immediate
        // executor moves to a background thread once inline calls nest too deep.
        return continueWith(continuation, Runnable::run);
    }
}
