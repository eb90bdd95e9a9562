/*
 * Runs one of three actions chosen by kind, casting receiver and argument to the types that kind
 * needs, so a wrong pairing throws ClassCastException. Kind 0 launches a ScrollToTopEffect for a
 * ScrollState, kind 1 shows a PermissionLauncherAction on a CountryPickerViewModel, and any other
 * kind forwards a MenuAction to a callback.
 */
package app.compose.defaults;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.State;

import app.bottomsheet.CountryPickerViewModel;
import app.main.ui.PermissionLauncherAction;
import app.menu.MenuAction;
import app.profile.ProfileViewModel;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmcore.data.enums.UserCountries;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ActionRunnable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.receiver;
        Object obj2 = this.argument;
        switch (kind) {
            case 0:
                // Mask 3 leaves the context and start arguments at their defaults, so the effect
                // is scheduled right away in the scope's own context.
                BuildersKt.launch$default((CoroutineScope) obj, null, null, new ScrollToTopEffect((ScrollState) obj2, null), 3, null);
                return unit;
            case 1:
                ((CountryPickerViewModel) obj).show(new PermissionLauncherAction(((ProfileViewModel) obj2), 1));
                return unit;
            default:
                Function1 function1 = (Function1) obj;
                State state = (State) obj2;
                // The state must hold a Number; a value not in
                // UserCountries.fullySupportedValues() sends nothing, while a listed value is
                // wrapped in OpenSpeedTrap and passed to the callback.
                if (ArraysKt.contains(UserCountries.fullySupportedValues(), ((Number) state.getValue()).intValue())) {
                    function1.invoke(new MenuAction.OpenSpeedTrap(((Number) state.getValue()).intValue()));
                }
                return unit;
        }
    }
}
