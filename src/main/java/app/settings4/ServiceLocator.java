package app.settings4;

import java.util.List;

import app.eventbus.EventBus;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Lazily created shared instances: the bus of the country the user is in, and the bus of the
 * countries near the user.
 */
public final class ServiceLocator {
    public static final Lazy<EventBus<Integer>> storeLazy = LazyKt.lazy(() -> new EventBus<Integer>("Country", 0));
    public static final Lazy<EventBus<List<Integer>>> fallbackLazy = LazyKt.lazy(() -> new EventBus<List<Integer>>("ActiveCountries", 0));

    /**
     * Returns the lazily created country bus.
     */
    public static EventBus<Integer> getStore() {
        return storeLazy.getValue();
    }

    /**
     * Returns the lazily created bus of the active (nearby) countries.
     */
    public static EventBus<List<Integer>> getActiveCountriesStore() {
        return fallbackLazy.getValue();
    }

}
