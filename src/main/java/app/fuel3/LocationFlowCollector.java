/*
 * Flow collector that, for each location emitted, reorders FuelViewModel's stationsFlow so the
 * stations closest to that location come first.
 */
package app.fuel3;

import android.location.Location;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LocationFlowCollector<T> implements FlowCollector {
    public final FuelViewModel viewModel;

    public LocationFlowCollector(FuelViewModel fuelViewModel) {
        this.viewModel = fuelViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Location location = (Location) value;
        MutableStateFlow mutableStateFlow = this.viewModel.stationsFlow;
        // An empty list is left alone; otherwise sortedWith builds a new stably sorted list, so
        // stations at equal distance keep their previous order.
        if (!((Collection) mutableStateFlow.getValue()).isEmpty()) {
            // Re-sorts the stations by distance to the new location.
            mutableStateFlow.setValue(CollectionsKt.sortedWith((Iterable) mutableStateFlow.getValue(), new LocationDistanceComparator<>(location)));
        }
        return Unit.INSTANCE;
    }
}
