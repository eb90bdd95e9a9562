package app.menu.compose;

import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

/**
 * Kind 0 does nothing. Every other kind returns the ActivateVerifyCode serializer.
 */
public final class ParkingVerifyLambda implements nc.a_2 {
    public final int kind;

    public ParkingVerifyLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return yb.b0_2.a;
            default:
                return ParkingSubDestinations.ActivateVerifyCode.createSerializer();
        }
    }
}
