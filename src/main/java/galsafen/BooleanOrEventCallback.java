/*
 * Single-argument callback that takes a Boolean or a FuelType, depending on variant. It casts the
 * argument, does not use it, and returns Unit.
 */
package galsafen;

import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanOrEventCallback implements Function1 {
    public final int variant;

    public BooleanOrEventCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 unboxes a Boolean, so a null argument throws. Any other variant expects a
        // FuelType, and a wrong type throws ClassCastException.
        switch (variant) {
            case 0:
                boolean booleanValue = ((Boolean) value).booleanValue();
                return Unit.INSTANCE;
            default:
                FuelType it = (FuelType) value;
                return Unit.INSTANCE;
        }
    }
}
