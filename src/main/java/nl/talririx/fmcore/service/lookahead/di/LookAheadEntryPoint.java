/*
 * Declares one accessor that hands out the EventsAheadService, annotated as singleton-scoped.
 */
package nl.talririx.fmcore.service.lookahead.di;

import javax.inject.Singleton;

import nl.talririx.fmcore.service.lookahead.EventsAheadService;

public interface LookAheadEntryPoint {
    @Singleton
    public EventsAheadService provideEventsAheadService();
}
