/*
 * Function that calls UnlockExtraDialog again with the captured modifier, view model and changed
 * flags, plus the Composer passed in.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenWrapper implements Function2 {
    public final int flags;
    public final Modifier modifier;
    public final UnlockExtraDialogViewModel state;

    public ScreenWrapper(Modifier modifier, UnlockExtraDialogViewModel unlockExtraDialogViewModel, int i) {
        this.modifier = modifier;
        this.state = unlockExtraDialogViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The view model is the instance captured at construction. The Integer argument is not
        // used, and flags | 1 sets the low bit before updateChangedFlags adjusts the mask.
        UnlockExtraDialogKt.UnlockExtraDialog(modifier, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
