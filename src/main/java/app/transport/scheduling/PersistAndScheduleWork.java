/*
 * Work object handed to the event writer by ScheduleEventTask, which carries the backend-produced
 * record alongside the original event.
 */
package app.transport.scheduling;

/**
 * Persists the event record and then schedules work for the event.
 */
public final class PersistAndScheduleWork implements j2.a_2.a_3 {
  public final DefaultScheduler context;
  public final b2.j event;
  public final b2.o_2 eventRecord;

  public PersistAndScheduleWork(
          DefaultScheduler context,
          b2.j event,
          b2.o_2 eventRecord) {
    this.context = context;
    this.event = event;
    this.eventRecord = eventRecord;
  }

  @Override
  public final Object execute() {
    final b2.o_2 eventRecord = this.eventRecord;
    // scheduler.r is called before the store call, and execute always returns null.
    context.scheduler.r(event, eventRecord);

    context.store.b(event, 1);
    return null;
  }
}
