/*
 * Holds one process-wide bus of CitsSpeedAdviceWrapper values, created on first access by a Kotlin
 * lazy delegate whose initializer is VriSpeedAdviceBusProvider.
 */
package nl.talririx.fmcore.models.eventbuses.cits;

import app.cits.bus.VriSpeedAdviceBusProvider;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VRISpeedAdviceBusKt {
    private static final Lazy busVRISpeedAdvice$delegate = LazyKt.lazy(new VriSpeedAdviceBusProvider());

    /**
     * Returns a new bus each time, so subscribers that must share events should use
     * getBusVRISpeedAdvice.
     */
    public static EventBus createBusVRISpeedAdvice() {
        return busVRISpeedAdvice_delegate$lambda$0();
    }

    private static final EventBus busVRISpeedAdvice_delegate$lambda$0() {
        return new EventBus("busVRISpeedAdvice", 0);
    }

    public static final EventBus<CitsSpeedAdviceWrapper> getBusVRISpeedAdvice() {
        return (EventBus) busVRISpeedAdvice$delegate.getValue();
    }
}
