/*
 * Helpers that read the Job from a coroutine context and act on it: cancel it or its children,
 * check or require that it is active, attach a completion handler, or cancel and then wait. When a
 * context has no Job, each context helper is a no-op or reports active, except requireJob, which
 * throws.
 */
package galsafen;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import app.core.async.q1;
import kotlinx.coroutines.Job;

public final class JobUtils {

    public static final int defaultValue = 0;

    /**
     * A null parent makes this a root job with no parent to cancel or be cancelled by.
     */
    public static JobImpl createJob() {
        return new JobImpl(null);
    }

    public static void cancelChildren(CoroutineContext context) {

        Job job = (Job) context.get(Job.Key);
        if(job == null) {
            return;
        }
        // Only the children are cancelled, each with a null cause; the job itself stays as it was.
        for (Iterator<Job> iterator = job.getChildren().iterator(); iterator.hasNext();) {
            Job child = iterator.next();
            child.cancel(null);
        }
    }

    public static final void ensureActive(CoroutineContext context) {

        Job job = (Job) context.get(Job.Key);
        // A job that is no longer active throws its own cancellation exception, so the caller
        // stops with that job's cause.
        if(job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final Job requireJob(CoroutineContext context) {

        Job job = (Job) context.get(Job.Key);
        if(job == null) {
            throw new IllegalStateException(("Current context doesn't contain Job in it: " + context).toString());
        }
        return job;
    }

    public static DisposableHandle attachCompletionHandler(Job job, q1 handler) {

        // The known job implementation takes the handler directly; any other job gets its invoke method as a callback.
        if(job instanceof JobImpl) {
            return ((JobImpl) job).T(true, handler);
        }
        final zc.p1 callback = new zc.p1(1, handler, q1.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
        return job.invokeOnCompletion(handler.i(), true, callback);
    }

    public static final boolean isJobActive(CoroutineContext context) {

        Job job = (Job) context.get(Job.Key);
        if(job != null) {
            return job.isActive();
        }
        // A context without a Job has nothing that can cancel it, so it counts as active.
        return true;
    }

    public static final void cancelFromContext(CoroutineContext context, CancellationException cause) {

        Job job = (Job) context.get(Job.Key);
        if(job != null) {
            job.cancel(cause);
        }
    }

    public static final Object cancelAndJoin(Job job, kotlin.coroutines.jvm.internal.SuspendLambda frame) {

        job.cancel(null);
        Object object = job.join(frame);

        // If join suspended, the suspension marker is returned so the caller suspends too.
        // Otherwise the job has already finished and Unit is returned.
        if(object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
