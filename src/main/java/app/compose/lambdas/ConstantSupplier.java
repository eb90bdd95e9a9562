/*
 * Zero-argument Kotlin function that returns Unit.INSTANCE whatever its kind value, so calling it
 * only signals completion.
 */
package app.compose.lambdas;

import kotlin.Unit;

public final class ConstantSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same Unit, so kind 0 and every other kind behave identically.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
