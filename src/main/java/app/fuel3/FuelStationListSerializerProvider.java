/*
 * Supplies the ObjectSerializer for the FuelStationList singleton under its fixed serial name with
 * no annotations; FuelStationList stores the result in its lazy serializer field.
 */
package app.fuel3;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class FuelStationListSerializerProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ObjectSerializer<>("nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.FuelStationList", FuelStationBottomSheetState.FuelStationList.INSTANCE, new Annotation[0]);
    }
}
