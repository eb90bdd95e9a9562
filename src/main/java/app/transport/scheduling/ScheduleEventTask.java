/*
 * Routes one event on the executor thread. It looks up the backend registered under the event's
 * transport name and has that backend turn the context into a new record. It then submits a
 * PersistAndScheduleWork with that record to the event writer and reports the outcome to the
 * callback: null on success, otherwise the exception.
 */
package app.transport.scheduling;

import static app.transport.scheduling.DefaultScheduler.LOGGER;

/**
 * This class follows the {@link Runnable} principle, so that it can be dispatched to an executor
 * for running.
 */
public final class ScheduleEventTask implements Runnable {
  public final DefaultScheduler context;
  public final b2.j event;
  public final y1.h_2 callback;
  public final b2.h_2 eventContext;

  public ScheduleEventTask(
          DefaultScheduler context,
          b2.j event,
          y1.h_2 callback,
          b2.h_2 eventContext) {
    this.context = context;
    this.event = event;
    this.callback = callback;
    this.eventContext = eventContext;
  }

  @Override
  public final void run() {
    final DefaultScheduler context = this.context;
    final b2.j event = this.event;
    final String transportName = event.a;
    final y1.h_2 callback = this.callback;
    final b2.h_2 eventContext = this.eventContext;

    try {
      final c2.e_2 registry = context.backendRegistry;
      final c2.l_2 backend = registry.get(transportName);
      // For an unregistered name, nothing is converted or written; the callback receives an
      // IllegalArgumentException naming the transport.
      if (backend == null) {
        String errorMessage = "Transport backend '" + transportName + "' is not registered";
        LOGGER.warning(errorMessage);
        callback.a(new IllegalArgumentException(errorMessage));
        return;
      }

      // The record passed on is the backend's output, not the original context.
      final b2.h_2 backendEvent = backend.a(eventContext);
      final j2.a_2 store = context.eventWriter;
      store.h(new PersistAndScheduleWork(context, event, backendEvent));

      // Success is reported only after the writer's h call has returned without throwing.
      callback.a(null);
    } catch (Exception ex) {
      // Any exception from the lookup, the conversion, the writer or the success callback is
      // logged by message and handed to the callback.
      LOGGER.warning("Error scheduling event " + ex.getMessage());
      callback.a(ex);
    }
  }
}
