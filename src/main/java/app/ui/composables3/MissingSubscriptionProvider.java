package app.ui.composables3;

import kotlin.jvm.functions.Function0;

/**
 * Always throws IllegalStateException, so reaching it means no subscription type was supplied.
 */
public final class MissingSubscriptionProvider implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No subscription type provided");
    }
}
