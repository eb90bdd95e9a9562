package app.bottomsheet;

import nl.talririx.fmcore.models.enums.UserPin;

/**
 * Binds one pin to the selection callback so it can be passed as a no-argument action.
 */
public final class UserPinAction implements nc.a_2 {
    public final nc.l_2 $onPinSelected;
    public final UserPin $pin;

    public UserPinAction(nc.l_2 function1, UserPin $pin) {
        this.$onPinSelected = function1;
        this.$pin = $pin;
    }

    @Override
    public final Object invoke() {
        this.$onPinSelected.invoke(this.$pin);
        return yb.b0_2.a;
    }
}
