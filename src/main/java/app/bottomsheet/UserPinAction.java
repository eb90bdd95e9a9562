/*
 * Binds one UserPin to a selection callback: invoking it calls $onPinSelected with that pin,
 * discards the callback's result and returns Unit.
 */
package app.bottomsheet;

import nl.talririx.fmcore.models.enums.UserPin;

public final class UserPinAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $onPinSelected;
    public final UserPin $pin;

    public UserPinAction(kotlin.jvm.functions.Function1 function1, UserPin $pin) {
        this.$onPinSelected = function1;
        this.$pin = $pin;
    }

    @Override
    public final Object invoke() {
        this.$onPinSelected.invoke(this.$pin);
        return kotlin.Unit.INSTANCE;
    }
}
