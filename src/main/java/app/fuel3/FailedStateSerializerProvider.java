/*
 * Supplies the kotlinx.serialization ObjectSerializer for the Failed singleton, under its fixed
 * serial name and with no annotations; Failed keeps it in a lazy value.
 */
package app.fuel3;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class FailedStateSerializerProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ObjectSerializer<>("nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Failed", FuelStationBottomSheetState.Failed.INSTANCE, new Annotation[0]);
    }
}
