package galsafen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The variant is fixed at construction, so an instance either always returns Unit or always
 * throws.
 */
public final class NavBackStackDefault implements Function0 {
    public final int variant;

    public NavBackStackDefault(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variant 0 does nothing; every other variant reports a missing back stack.
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No NavBackStack provided");
        }
    }
}
