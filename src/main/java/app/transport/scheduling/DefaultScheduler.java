/*
 * Accepts events for scheduling and hands each one, with its context and callback, to the injected
 * executor as a ScheduleEventTask, so schedule returns before any backend lookup or persistence
 * happens. That task and the work it creates read the backend registry, event writer, scheduler
 * and store held in this object's fields.
 */
package app.transport.scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

public final class DefaultScheduler implements SchedulerRuntime {

    public static final Logger LOGGER = Logger.getLogger(b2.v.class.getName());

    public final Executor executor;

    public final c2.e_2 backendRegistry;

    public final i2.d_2 scheduler;

    public final h2.w store;
    public final j2.a_2 eventWriter;

    @Inject
    public DefaultScheduler(
            Executor executor,
            c2.e_2 backendRegistry,
            h2.w releaseStore,
            i2.d_2 scheduler,
            j2.a_2 eventWriter) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.store = releaseStore;
        this.scheduler = scheduler;
        this.eventWriter = eventWriter;
    }

    @Override
    public final void schedule(
            b2.j event, b2.h_2 eventContext, final y1.h_2 callback) {

        Runnable task = new ScheduleEventTask(this, event, callback, eventContext);

        // The outcome reaches the callback from the task once the executor runs it, not from this
        // method.
        executor.execute(task);
    }
}
