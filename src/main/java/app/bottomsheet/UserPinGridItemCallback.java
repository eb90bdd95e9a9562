/*
 * Renders one user pin cell of a lazy grid with a confirmation step. The pin comes from $pins at
 * the grid's index and is marked selected when $selectedPin holds it. UserPinItem draws it with
 * true as the fourth argument. Its remembered UserPinPickAction is built from $handler, the pin
 * and the confirmation dialog view model $callback, and is rebuilt whenever any of the three
 * changes.
 */
package app.bottomsheet;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel;
import nl.talririx.fmcore.models.enums.UserPin;

public final class UserPinGridItemCallback implements kotlin.jvm.functions.Function4 {
    public final ArrayList $pins;
    public final UserPinViewModel $handler;
    public final UserPinConfirmSelectionDialogViewModel $callback;
    public final State $selectedPin;

    public UserPinGridItemCallback(ArrayList $pins, UserPinViewModel $handler, UserPinConfirmSelectionDialogViewModel $callback, State $selectedPin) {
        this.$pins = $pins;
        this.$handler = $handler;
        this.$callback = $callback;
        this.$selectedPin = $selectedPin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        int i3;
        // Scope bits sit under mask 6 and index bits under mask 48. When the caller left them at
        // zero, the composer is asked and stores 4 or 32 for changed, 2 or 16 for unchanged.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(lazyGridItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // The body is skipped only when the flags under mask 147 equal 146. Example: i2 = 0 with
        // scope and index unchanged gives i3 = 18, and 18 & 147 = 18, which differs from 146, so
        // the cell runs.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, i3, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            // ArrayList.get throws IndexOutOfBoundsException if the index is not below the size of
            // $pins.
            UserPin userPin = (UserPin) this.$pins.get(i);
            composer.startReplaceGroup(68755942);
            // Reference comparison works here because UserPin is an enum, as the ordinal call
            // below shows.
            boolean z = this.$selectedPin.getValue() == userPin;
            UserPinViewModel userPinViewModel = this.$handler;
            // The pin is tracked through its ordinal. For example, a cell moving from the pin with
            // ordinal 2 to the one with ordinal 3 reports a change, and the action is rebuilt for
            // the new pin.
            boolean z1 = composer.changedInstance(userPinViewModel) | composer.changed(userPin.ordinal());
            UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel = this.$callback;
            boolean z2 = z1 | composer.changedInstance(userPinConfirmSelectionDialogViewModel);
            // Remembered select action, rebuilt when the view model, pin or dialog changes
            Object next = composer.rememberedValue();
            if (z2 || next == Composer.Companion.getEmpty()) {
                next = new UserPinPickAction(userPinViewModel, userPin, userPinConfirmSelectionDialogViewModel);
                composer.updateRememberedValue(next);
            }
            UserPinBottomSheetKt.UserPinItem(Modifier.Companion, userPin, z, true, (kotlin.jvm.functions.Function1) next, composer, 3078, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
