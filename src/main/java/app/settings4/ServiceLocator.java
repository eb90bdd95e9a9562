package app.settings4;

import androidx.compose.foundation.text.y4_2;
import androidx.compose.material.e4_2;

import app.eventbus.EventBus;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Lazily created shared instances.
 */
public final class ServiceLocator {
    /**
     * Only storeLazy is read by getStore; fallbackLazy has no accessor in this class.
     */
    public static final Lazy storeLazy = LazyKt.lazy(new y4_2(1));
    public static final Lazy fallbackLazy = LazyKt.lazy(new e4_2(2));

    /**
     * Returns the lazily created store instance.
     */
    public static EventBus getStore() {
        // The cast assumes the store factory yields an EventBus; any other type throws
        // ClassCastException.
        return (EventBus) storeLazy.getValue();
    }

}
