/*
 * Returns, on each invoke, the serializer made by
 * LicensePlateManagementDestinations.Add.createSerializer, wrapped as a Kotlin Function0.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.LicensePlateManagementDestinations;

public final class LicensePlateAddRoute implements Function0 {

    @Override
    public final Object invoke() {
        return LicensePlateManagementDestinations.Add.createSerializer();
    }
}
