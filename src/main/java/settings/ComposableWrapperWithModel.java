/*
 * Captures the arguments of one SettingsCalendar call so the Compose runtime can run that call
 * again by itself. invoke replays it with the stored modifier, both view models and both handlers,
 * using the composer it is given. Because the fields are final, every rerun sees the values from
 * when the wrapper was built.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapperWithModel implements Function2 {
    public final Modifier modifier;
    public final ConfirmationDialogViewModel confirmationDialogViewModel;
    public final CalendarSettingsViewModel calendarSettingsViewModel;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final int changed;

    public ComposableWrapperWithModel(Modifier modifier, ConfirmationDialogViewModel confirmationDialogViewModel, CalendarSettingsViewModel calendarSettingsViewModel, Function1 firstHandler, Function1 secondHandler, int changed) {
        this.modifier = modifier;
        this.confirmationDialogViewModel = confirmationDialogViewModel;
        this.calendarSettingsViewModel = calendarSettingsViewModel;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        // The second argument is ignored. The saved flags get their lowest bit set, the bit read
        // as the force argument of shouldExecute, so the body runs instead of being skipped.
        // updateChangedFlags then adapts the flags for this new call.
        SettingsCalendarKt.SettingsCalendar(modifier, confirmationDialogViewModel, calendarSettingsViewModel, firstHandler, secondHandler, ((Composer) object), RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
