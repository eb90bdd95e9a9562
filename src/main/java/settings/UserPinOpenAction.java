/*
 * Opens the user-pin sheet. It replaces UserPinViewModel's uiState with a ScreenState in the Show
 * state, giving it a callback that refreshes MyVehicleViewModel, and logs a "userpin_opened"
 * analytics event.
 */
package settings;

import nl.talririx.fmcore.models.enums.UserPin;

import app.analytics2.AnalyticsLogger;
import app.bottomsheet.UserPinViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserPinOpenAction implements Function0 {
    public final UserPinViewModel userPinViewModel;
    public final MyVehicleViewModel myVehicleViewModel;

    public UserPinOpenAction(UserPinViewModel userPinViewModel, MyVehicleViewModel myVehicleViewModel) {
        this.userPinViewModel = userPinViewModel;
        this.myVehicleViewModel = myVehicleViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The chosen pin is stored by the sheet; the screen then shows it.
        kotlin.jvm.functions.Function1<UserPin, Unit> action = pin -> { myVehicleViewModel.refreshState(); return Unit.INSTANCE; };
        UserPinViewModel userPinViewModel = this.userPinViewModel;
        // getClass is called only to force a null check, so a null view model, or later a null
        // current state, throws before anything is changed.
        userPinViewModel.getClass();
        MutableStateFlow state = userPinViewModel.uiState;
        UserPinViewModel.ScreenState current = (UserPinViewModel.ScreenState) state.getValue();
        UserPinViewModel.UiState.Show open = new UserPinViewModel.UiState.Show(action);
        current.getClass();
        // The previous ScreenState is read but nothing is copied from it, so the new state holds
        // only the Show value.
        state.setValue(new UserPinViewModel.ScreenState(open));
        // The event is logged after the state change, using the view model's application as the
        // context.
        AnalyticsLogger.logEventSimple(userPinViewModel.application, "userpin_opened");
        return Unit.INSTANCE;
    }
}
