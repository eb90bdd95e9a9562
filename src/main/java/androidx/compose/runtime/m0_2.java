/*
 * One-argument callback chosen by kind. Kind 0 passes the stored composition and the argument to
 * Recomposer.d. Any other kind records the argument as the map's selected fuel station and shows
 * it.
 */
package androidx.compose.runtime;

import java.util.List;

import fuel.model.FuelStation;

import kotlin.Pair;

import map.MapFragment;

import kotlin.Unit;

public final class m0_2 implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public m0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Recomposer.d((ControlledComposition) this.target, obj);
            default:
                MapFragment mapFragment = (MapFragment) this.target;
                FuelStation fuelStation = (FuelStation) obj;
                List<Pair<String, Integer>> list = MapFragment.NAMED_VALUES;
                // The selection is stored even when it is null, which clears it. Only a non-null
                // station is then shown on the map.
                mapFragment.getFuelModel().selectedFuelStation.setValue(fuelStation);
                if (fuelStation != null) {
                    mapFragment.showFuelStation(fuelStation);
                }
                return Unit.INSTANCE;
        }
    }
}
