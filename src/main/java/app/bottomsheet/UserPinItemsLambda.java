/*
 * Item body for a lazy grid of user pins. Given the item scope and index, it draws the pin at that
 * index of pins. The pin is marked selected when it is the one held in selectedPin. Its click
 * handler is a UserPinConfirmAction built from the view model, the pin and the confirm dialog view
 * model. The handler is remembered per item and rebuilt only when either view model instance or
 * the pin's ordinal changes.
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

public final class UserPinItemsLambda implements kotlin.jvm.functions.Function4 {
    public final UserPinConfirmSelectionDialogViewModel dialogViewModel;
    public final ArrayList pins;
    public final State selectedPin;
    public final UserPinViewModel viewModel;

    public UserPinItemsLambda(ArrayList arrayList, UserPinViewModel userPinViewModel, UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel, State state) {
        this.pins = arrayList;
        this.viewModel = userPinViewModel;
        this.dialogViewModel = userPinConfirmSelectionDialogViewModel;
        this.selectedPin = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        int i3;
        // Bits 1-2 (mask 6) are the scope's change slot. When the caller left them 0, the composer
        // is asked and 4 (changed) or 2 (same) is filled in.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(lazyGridItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        // The index slot in bits 4-5 (mask 48) is filled the same way: 32 if the index changed, 16
        // if it did not.
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // 147 masks bits 0, 1, 4 and 7, and the body may be skipped only when the result is 146.
        // For example, with i2 = 0 and nothing changed, i3 is 2 | 16 = 18, and 18 & 147 = 18, so
        // the body still runs.
        if (!composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1117249557, i3, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
        }
        // The index is used as is. It must lie within pins, or ArrayList.get throws
        // IndexOutOfBoundsException.
        UserPin userPin = (UserPin) this.pins.get(i);
        composer.startReplaceGroup(115762173);
        Modifier.Companion companion = Modifier.Companion;
        // UserPin is an enum, so the identity comparison is exact. It is false when the state
        // holds null.
        boolean isSelected = (UserPin) this.selectedPin.getValue() == userPin;
        // The pin is compared by its ordinal. The handler for this grid slot is therefore rebuilt
        // when a different pin lands at that index.
        boolean changedInstance = composer.changedInstance(this.viewModel) | composer.changed(userPin.ordinal()) | composer.changedInstance(this.dialogViewModel);
        UserPinViewModel userPinViewModel = this.viewModel;
        UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel = this.dialogViewModel;
        Object objRememberedValue = composer.rememberedValue();
        if (changedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new UserPinConfirmAction(userPinViewModel, userPin, userPinConfirmSelectionDialogViewModel);
            composer.updateRememberedValue(objRememberedValue);
        }
        // Enabled is always true here. 3078 is 6 + 3072, the static marker 3 in the change-bit
        // slots of the plain modifier and of that constant.
        UserPinBottomSheetKt.UserPinItem(companion, userPin, isSelected, true, (kotlin.jvm.functions.Function1) objRememberedValue, composer, 3078, 0);
        // Closes the replace group opened before the item, before the trace section ends.
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
