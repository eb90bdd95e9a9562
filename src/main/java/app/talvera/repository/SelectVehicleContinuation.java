/*
 * Holds the suspended state of DefaultVehicleProfileRepository.selectVehicle between resumptions.
 * result carries the resumed value, and label marks the point to resume from.
 */
package app.talvera.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.features.talvera.repository.DefaultVehicleProfileRepository", f = "DefaultVehicleProfileRepository.kt", l = {57}, m = "selectVehicle", v = 2)
public final class SelectVehicleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DefaultVehicleProfileRepository repository;

    public SelectVehicleContinuation(DefaultVehicleProfileRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention that lets selectVehicle
        // recognise and reuse this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        // On resumption, selectVehicle is entered again with this object as its continuation.
        return this.repository.selectVehicle(this);
    }
}
