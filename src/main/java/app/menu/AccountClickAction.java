/*
 * Click handler for the account entry. It reads the account state at tap time and either asks for
 * login or navigates to the hardware screen through onNavigate.
 */
package app.menu;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.talririx.models.data.account.UserAccountFM;

import kotlin.Unit;

public final class AccountClickAction implements Function0<Unit> {
    public final Function1<? super MenuAction, Unit> onNavigate;
    public final State<UserAccountFM> accountState;
    public final MutableState<Boolean> loginRequired;

    public AccountClickAction(Function1<? super MenuAction, Unit> onNavigate, State<UserAccountFM> accountState, MutableState<Boolean> loginRequired) {
        this.onNavigate = onNavigate;
        this.accountState = accountState;
        this.loginRequired = loginRequired;
    }

    @Override
    public final Unit invoke() {
        // A null account means nobody is signed in. Flipping loginRequired to true lets whatever
        // observes that state prompt for login instead of navigating.
        if (this.accountState.getValue() == null) {
            this.loginRequired.setValue(true);
        } else {
            this.onNavigate.invoke(MenuAction.OpenHardware.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
