package app.ui.composables3;

import kotlin.jvm.functions.Function0;

/**
 * Always throws IllegalStateException; it never yields a value.
 */
public final class MissingFeatureProvider implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No feature provider provided");
    }
}
