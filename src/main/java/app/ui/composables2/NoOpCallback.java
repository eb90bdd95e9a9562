/*
 * Zero-argument callback with an empty body; invoking it only returns Unit.
 */
package app.ui.composables2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
