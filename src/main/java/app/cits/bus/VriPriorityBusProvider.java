/*
 * Wraps the VRI priority bus factory as a Kotlin zero-argument function; each invoke calls the
 * factory.
 */
package app.cits.bus;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.models.eventbuses.cits.VRIPriorityBus;

public final class VriPriorityBusProvider implements Function0 {
    @Override
    public final Object invoke() {
        return VRIPriorityBus.createBusVRIPriority();
    }
}
