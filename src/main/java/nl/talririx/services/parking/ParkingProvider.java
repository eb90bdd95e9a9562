/*
 * Zero-argument function whose result depends on the variant fixed at construction: variant 0
 * yields Parking4411Service.emptyResult(), and any other value yields a serializer for the
 * AboutHome destination.
 */
package nl.talririx.services.parking;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import app.serialization.unsigned.ObjectSerializer;

import app.about.AboutDestinations;

public final class ParkingProvider implements Function0 {
    public final int variant;

    public ParkingProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Parking4411Service.emptyResult();
            // Every non-zero variant lands here, negative values included.
            default:
                return new ObjectSerializer<>("nl.talririx.menu.presentation.about.AboutDestinations.AboutHome", AboutDestinations.AboutHome.INSTANCE, new Annotation[0]);
        }
    }
}
