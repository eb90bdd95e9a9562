/*
 * Waits for a Google Play services Task from a suspending caller. An unfinished task gets a
 * TaskResumeListener that resumes the caller later. A finished task yields its result or throws at
 * once.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import dc.h_2;

import r6.y;

import app.core.async.m;

import java.util.concurrent.CancellationException;

public final class TaskAwaitKt {
    public static final Object awaitTask(Task task, y continuation) {
        try {
            if (!task.isComplete()) {
                m cancellable = new m<>(1, h_2.b(continuation));
                cancellable.w();
                task.addOnCompleteListener(jd.a_2.a, new TaskResumeListener<>(cancellable));
                Object result = cancellable.t();
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            // A stored exception is checked before the cancelled flag, so a failed task rethrows
            // its own exception and only a cancelled task without an exception gets a
            // CancellationException.
            Exception exception = task.getException();
            if (exception != null) {
                throw exception;
            } else if (!task.isCanceled()) {
                return task.getResult();
            } else {
                throw new CancellationException("Task " + task + " was cancelled normally.");
            }
        } catch (Throwable thrown) {
            // Rethrows every throwable unchanged, including checked ones such as the task's
            // Exception, instead of wrapping it in a RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
