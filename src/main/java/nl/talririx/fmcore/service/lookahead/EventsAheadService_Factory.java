/*
 * Builds EventsAheadService instances for dependency injection. The factory holds a Context
 * provider and a CoroutineDispatcher provider; each get() call pulls a value from both and passes
 * them to newInstance, which runs the service constructor. The constructor is private, so create
 * is the only way to obtain a factory, while newInstance can also be called directly with ready
 * values.
 */
package nl.talririx.fmcore.service.lookahead;

import android.content.Context;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventsAheadService_Factory implements Provider<EventsAheadService> {
    private final Provider<Context> contextProvider;

    private final Provider<CoroutineDispatcher> asyncDispatcherProvider;

    private EventsAheadService_Factory(Provider<Context> contextProvider,
                                       Provider<CoroutineDispatcher> asyncDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.asyncDispatcherProvider = asyncDispatcherProvider;
    }

    @Override
    public EventsAheadService get() {
        // A new service is built on every call, so any sharing or scoping has to come from whoever
        // holds this factory.
        return newInstance(contextProvider.get(), asyncDispatcherProvider.get());
    }

    public static EventsAheadService_Factory create(Provider<Context> contextProvider,
                                                    Provider<CoroutineDispatcher> asyncDispatcherProvider) {
        return new EventsAheadService_Factory(contextProvider, asyncDispatcherProvider);
    }

    public static EventsAheadService newInstance(Context context,
                                                 CoroutineDispatcher asyncDispatcher) {
        return new EventsAheadService(context, asyncDispatcher);
    }
}
