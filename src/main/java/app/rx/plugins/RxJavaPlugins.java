/*
 * Static hooks for scheduler creation and for errors that have nowhere to go. initScheduler runs a
 * Callable, rejects a null result through b.b, and rethrows any failure through f_2.a.
 * onUndeliverableError normalises the error and hands it to the volatile errorHandler when one is
 * set. Without a handler, or when the handler throws, it prints the error and passes it to the
 * current thread's uncaught exception handler.
 */
package app.rx.plugins;

import ba.b;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

import app.di2.o_2;

import na.f_2;

import io.reactivex.Scheduler;

public final class RxJavaPlugins {
    public static volatile o_2 errorHandler;

    /**
     * Calls the given Callable and returns the Scheduler it produces.
     *
     * @param s   the Callable that supplies the Scheduler
     * @return the Scheduler returned by the Callable, checked for null
     */
    public static Scheduler initScheduler(Callable<Scheduler> s) {
        try {
            Scheduler scheduler = s.call();
            b.b(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable e) {
            throw f_2.a(e);
        }
    }
    /**
     * Reports an error that could not be delivered to a consumer.
     * @param error the error to report
     */
    public static void onUndeliverableError(Throwable error) {
        // The field is read once into a local, so a concurrent change cannot swap handlers partway
        // through the call.
        o_2 handler = errorHandler;

        Throwable e;
        if (error == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // These six types pass through unchanged; any other error, such as an IOException, is
            // wrapped in an UndeliverableException that keeps it as the cause.
            if (!(error instanceof OnErrorNotImplementedException)
                    && !(error instanceof MissingBackpressureException)
                    && !(error instanceof IllegalStateException)
                    && !(error instanceof NullPointerException)
                    && !(error instanceof IllegalArgumentException)
                    && !(error instanceof CompositeException)) {
                StringBuilder sb = new StringBuilder();
                sb.append("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | ");
                sb.append(error);
                e = new UndeliverableException(sb.toString(), error);
            } else {
                e = error;
            }
        }

        if (handler != null) {
            try {
                handler.accept(e);
                return;
            } catch (Throwable ex) {
                // A throwing handler is reported to the uncaught handler first, and control then
                // falls through, so the original error is reported as well.
                ex.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ex);
            }
        }
        e.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
    }
}
