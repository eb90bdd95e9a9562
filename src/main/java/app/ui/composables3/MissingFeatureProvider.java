package app.ui.composables3;

import functions2.a_2;

/**
 * Always throws IllegalStateException; it never yields a value.
 */
public final class MissingFeatureProvider implements a_2 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No feature provider provided");
    }
}
