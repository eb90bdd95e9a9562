/*
 * No-argument function whose constructor index picks one of three results on invoke. Index 0 gives
 * the serializer from LicensePlateManagementDestinations.Companion, 1 gives Unit, and any other
 * index builds a new kotlinx ObjectSerializer.
 */
package app.navigation3;

import java.lang.annotation.Annotation;

import app.fuel3.FuelStationBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import nl.talririx.parking.domain.navigation.LicensePlateManagementDestinations;

public final class LicensePlateManagementRoute implements Function0 {

    public final int index;

    public LicensePlateManagementRoute(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {

        switch (index) {
            case 0:
                return LicensePlateManagementDestinations.Companion.serializer();
            case 1:
                return Unit.INSTANCE;
            default:
                // Each call in this branch makes a new ObjectSerializer that wraps the Dismissed
                // singleton under the given serial name, with an empty annotation array.
                return new ObjectSerializer(
                        "nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.RenderDistanceExceeded",
                        FuelStationBottomSheetState.Dismissed.INSTANCE,
                        new Annotation[0]);
        }
    }
}
