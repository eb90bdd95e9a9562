/*
 * Groups trip-related services obtained from an Android context. The constructor reads an
 * OrientationAnalyticsService through its companion getInstance. It then fetches the trip history
 * service, the events-ahead service and a FeatureFlags value from Hilt entry points on the
 * application component. FACTORY wraps a creation function in a SingletonHolder.
 */
package app.trip;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import analytics.OrientationAnalyticsService;

import app.flow.contracts.FlowProvider;
import app.lazy.SingletonHolder;
import app.listeners.FeatureFlags;
import app.listeners2.ListenerRegistry;
import dagger.hilt.android.EntryPointAccessors;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.service.lookahead.EventsAheadService;
import nl.talririx.fmcore.service.lookahead.di.LookAheadEntryPoint;
import nl.talririx.triphistory.di.TripHistoryEntryPoints;
import nl.talririx.triphistory.domain.service.TripHistoryService;

@StabilityInferred(parameters = 0)
public final class TripServices extends ListenerRegistry {
    /**
     * The creation function is ContextFactoryFunction.INSTANCE, and SingletonHolder decides how
     * instances are kept.
     */
    public static final Factory FACTORY = new Factory(ContextFactoryFunction.INSTANCE);

    public final Context context;

    public final OrientationAnalyticsService settings;

    public final EventsAheadService eventsAheadService;

    public final TripHistoryService tripHistoryService;

    public final FeatureFlags uiComponent;

    public static final class Factory extends SingletonHolder<TripServices> {
        public Factory(Function1 functionCreate) {
            super(functionCreate);
        }
    }

    public TripServices(Context context) {
        this.context = context;
        this.settings = OrientationAnalyticsService.Companion.getInstance(context);
        // EntryPointAccessors.fromApplication resolves each entry point from the context's
        // application, so these three calls need a Hilt application behind the passed context.
        this.tripHistoryService = EntryPointAccessors.fromApplication(context, TripHistoryEntryPoints.class).talveRaService();
        this.eventsAheadService = EntryPointAccessors.fromApplication(context, LookAheadEntryPoint.class).provideEventsAheadService();
        this.uiComponent = EntryPointAccessors.fromApplication(context, FlowProvider.class).getFlow3();
    }
}
