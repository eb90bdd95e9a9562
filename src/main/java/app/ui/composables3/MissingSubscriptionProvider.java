package app.ui.composables3;

import functions2.a_2;

/**
 * Always throws IllegalStateException, so reaching it means no subscription type was supplied.
 */
public final class MissingSubscriptionProvider implements a_2 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No subscription type provided");
    }
}
