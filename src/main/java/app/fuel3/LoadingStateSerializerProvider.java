/*
 * Supplies the ObjectSerializer for the Loading singleton under its fixed serial name and with no
 * annotations, for Loading's lazy serializer field.
 */
package app.fuel3;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class LoadingStateSerializerProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ObjectSerializer<>("nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Loading", FuelStationBottomSheetState.Loading.INSTANCE, new Annotation[0]);
    }
}
