/*
 * Zero-argument callback keyed by kind: 0 returns Unit, and any other value returns what
 * createSerializer gives for the verify code destination in parking navigation.
 */
package app.menu.compose;

import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class ParkingVerifyLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ParkingVerifyLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return ParkingSubDestinations.ActivateVerifyCode.createSerializer();
        }
    }
}
