/*
 * Holds the suspended state of DefaultVehicleProfileRepository.selectVehicles across its resume
 * points. result carries the resumed value, label marks where to continue, and vehicles keeps its
 * collection across suspensions.
 */
package app.talvera.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Collection;

@DebugMetadata(c = "nl.talririx.features.talvera.repository.DefaultVehicleProfileRepository", f = "DefaultVehicleProfileRepository.kt", l = {64, 65, 66}, m = "selectVehicles", v = 2)
public final class SelectVehiclesContinuation extends ContinuationImpl {
    // Keeps the collection alive across suspension points so the method can keep using it after
    // resuming.
    public Collection vehicles;
    public Object result;
    public int label;
    public final DefaultVehicleProfileRepository repository;

    public SelectVehiclesContinuation(DefaultVehicleProfileRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention that lets selectVehicles
        // reuse this object on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.repository.selectVehicles(this);
    }
}
