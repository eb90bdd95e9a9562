/*
 * Replays a call to UserPinBottomSheetKt.UserPinBottomSheetContent with every captured argument:
 * the modifier, dismiss callback, sheet state, view model, confirm callback, confirmation dialog
 * view model and change flags. It uses the composer passed to invoke and ignores the second
 * argument.
 */
package app.bottomsheet;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel;

public final class ModalSheetRecomposer implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final ModalBottomSheetState $sheetState;
    public final UserPinViewModel $handler;
    public final kotlin.jvm.functions.Function0 $onConfirm;
    public final UserPinConfirmSelectionDialogViewModel $callback;
    public final int $$changed;

    public ModalSheetRecomposer(Modifier $modifier, kotlin.jvm.functions.Function0 $onDismiss, ModalBottomSheetState $sheetState, UserPinViewModel $handler, kotlin.jvm.functions.Function0 $onConfirm, UserPinConfirmSelectionDialogViewModel $callback, int $$changed) {
        this.$modifier = $modifier;
        this.$onDismiss = $onDismiss;
        this.$sheetState = $sheetState;
        this.$handler = $handler;
        this.$onConfirm = $onConfirm;
        this.$callback = $callback;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on in the stored flags before updateChangedFlags adjusts them. That is
        // the bit the item lambdas here hand to shouldExecute as its second argument.
        UserPinBottomSheetKt.UserPinBottomSheetContent(this.$modifier, this.$onDismiss, this.$sheetState, this.$handler, this.$onConfirm, this.$callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
