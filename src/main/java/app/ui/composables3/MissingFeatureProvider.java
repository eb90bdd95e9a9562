/*
 * A FeatureFlags supplier that never returns a value: every invoke throws IllegalStateException.
 */
package app.ui.composables3;

import app.listeners.FeatureFlags;
import kotlin.jvm.functions.Function0;

public final class MissingFeatureProvider implements Function0<FeatureFlags> {
    @Override
    public final FeatureFlags invoke() {
        throw new IllegalStateException("No feature provider provided");
    }
}
