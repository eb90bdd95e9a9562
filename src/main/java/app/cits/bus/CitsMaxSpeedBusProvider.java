/*
 * Wraps the CITS max-speed bus factory as a Kotlin zero-argument function; each invoke calls the
 * factory.
 */
package app.cits.bus;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.models.eventbuses.cits.CitsMaxSpeedBus;

public final class CitsMaxSpeedBusProvider implements Function0 {
    @Override
    public final Object invoke() {
        return CitsMaxSpeedBus.createBusCitsMaxSpeed();
    }
}
