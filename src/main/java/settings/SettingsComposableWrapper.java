/*
 * Records one call of SettingsMyVehicle.Content, with its modifier, user-pin and vehicle view
 * models, two handlers and flags. invoke lets the runtime repeat that call later on a given
 * composer with the same captured arguments.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bottomsheet.UserPinViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final UserPinViewModel userPinViewModel;
    public final MyVehicleViewModel myVehicleViewModel;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final int changed;

    public SettingsComposableWrapper(Modifier modifier, UserPinViewModel userPinViewModel, MyVehicleViewModel myVehicleViewModel, Function1 firstHandler, Function1 secondHandler, int changed) {
        this.modifier = modifier;
        this.userPinViewModel = userPinViewModel;
        this.myVehicleViewModel = myVehicleViewModel;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        // The integer argument is ignored. The lowest bit is set on the stored flags so Content
        // runs again instead of skipping.
        SettingsMyVehicle.INSTANCE.Content(modifier, userPinViewModel, myVehicleViewModel, firstHandler, secondHandler, ((Composer) object), RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
