/*
 * Holds the suspended state of the repository's getFuelStationsForGeoHash between resumptions.
 * invokeSuspend stores the resumed value and calls back into that method with this object, which
 * brings the saved fields back.
 */
package app.fuel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "nl.talririx.features.fuel_prices.FuelStationsRepository", f = "FuelStationsRepository.kt", l = 28, m = "getFuelStationsForGeoHash", v = 2)
public final class FuelStationsContinuation extends ContinuationImpl {
    public int index;
    public Iterator iterator;
    /**
     * The repository whose method is resumed.
     */
    public final FuelStationsRepository L$0;
    public Object result;
    public int label;
    public List stations;
    public int size;

    public FuelStationsContinuation(FuelStationsRepository fuelStationsRepository, ContinuationImpl completion) {
        super(completion);
        this.L$0 = fuelStationsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of a suspended run
        this.label |= Integer.MIN_VALUE;
        // The null and 0 arguments are passed as-is; the method continues from label and the
        // stored fields, not from these arguments.
        return this.L$0.getFuelStationsForGeoHash(null, 0, this);
    }
}
