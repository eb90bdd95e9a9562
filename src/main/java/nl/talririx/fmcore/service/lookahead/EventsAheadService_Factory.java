package nl.talririx.fmcore.service.lookahead;

import android.content.Context;

import app.core.async.DefaultDispatcher;

import inject.ValueProvider;

public final class EventsAheadService_Factory implements ValueProvider<EventsAheadService> {
    private final ValueProvider<Context> contextProvider;

    private final ValueProvider<DefaultDispatcher> asyncDispatcherProvider;

    private EventsAheadService_Factory(ValueProvider<Context> contextProvider,
                                       ValueProvider<DefaultDispatcher> asyncDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.asyncDispatcherProvider = asyncDispatcherProvider;
    }

    @Override
    public EventsAheadService get() {
        return newInstance(contextProvider.get(), asyncDispatcherProvider.get());
    }

    public static EventsAheadService_Factory create(ValueProvider<Context> contextProvider,
                                                    ValueProvider<DefaultDispatcher> asyncDispatcherProvider) {
        return new EventsAheadService_Factory(contextProvider, asyncDispatcherProvider);
    }

    public static EventsAheadService newInstance(Context context,
                                                 DefaultDispatcher asyncDispatcher) {
        return new EventsAheadService(context, asyncDispatcher);
    }
}
