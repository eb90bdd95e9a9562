/*
 * Kotlin one-argument callback that forwards an integer to the map renderer's setZoomLevel.
 */
package app.car.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAdapter implements Function1 {

    public final CarMapScreen owner;

    public IntCallbackAdapter(CarMapScreen owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an Integer; null throws NullPointerException and another type
        // throws ClassCastException.
        int value = (int) o;
        owner.mapRenderer.setZoomLevel(value);
        return Unit.INSTANCE;
    }
}
