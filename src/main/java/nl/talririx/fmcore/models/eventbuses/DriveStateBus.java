/*
 * Provides the shared bus for drive state changes. getBusDriveStateChanged builds it once through
 * a supplier-backed Lazy, while createDriveStateChangedBus returns a new, separate bus on each
 * call.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import nl.talririx.fmcore.models.enums.DriveState;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DriveStateBus {

    private static final Lazy busDriveStateChangedLazy = LazyKt.lazy(new DriveStateBusSupplier(0));

    public static EventBus createDriveStateChangedBus() {
        return busDriveStateChangedFactory();
    }

    private static EventBus busDriveStateChangedFactory() {
        return new EventBus<>("DriveStateChanged", 0);
    }

    /**
     * The cast relies on the supplier producing an EventBus; any other type would throw
     * ClassCastException here.
     */
    public static final EventBus<DriveState> getBusDriveStateChanged() {
        return (EventBus)busDriveStateChangedLazy.getValue();
    }

    // Carries the annotations of the busDriveStateChanged property.
    public static void getBusDriveStateChanged$annotations() {
    }
}
