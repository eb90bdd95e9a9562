/*
 * A no-argument function whose result depends on the kind given at construction.
 */
package app.icons;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DimensionsProvider implements Function0 {
    public final int kind;

    public DimensionsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 throws IllegalStateException, so a composition local using it as its default
        // fails when read with nothing provided; any other kind returns Unit.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No dimensions provided");
            default:
                return Unit.INSTANCE;
        }
    }
}
