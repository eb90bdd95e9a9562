/*
 * Stateless Function1 that casts its input to i_2 and returns TalririxTwo.onDrivingSubscribed of
 * it.
 */
package app.bledevices.adapters;

import nl.talririx.features.bledevices.models.data.two.TalririxTwo;

import kotlin.jvm.functions.Function1;

import w9.i_2;

public final class TwoSensorMapper implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return TalririxTwo.onDrivingSubscribed((i_2) input);
    }
}
