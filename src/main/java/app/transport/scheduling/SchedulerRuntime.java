/*
 * Contract for submitting an event with its context and a callback that receives the outcome.
 */
package app.transport.scheduling;

public interface SchedulerRuntime {

    public void schedule(b2.j event, b2.h_2 eventContext, final y1.h_2 callback);
}
