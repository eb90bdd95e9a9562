/*
 * Function that calls ConfirmationDialogKt.DialogContent again with the modifier, dialog content,
 * label and click handler captured at construction, plus the Composer it receives. The changed
 * flags come from the stored value, not from the Integer argument.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ConfigRowComposable implements Function2 {
    public final ConfirmationDialogViewModel.ConfirmationDialogContent config;
    public final int flags;
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;

    public ConfigRowComposable(Modifier modifier, ConfirmationDialogViewModel.ConfirmationDialogContent confirmationDialogContent, String str, Function0 function0, int i) {
        this.modifier = modifier;
        this.config = confirmationDialogContent;
        this.label = str;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed and its value is never used. Instead, flags | 1
        // sets the lowest bit of the stored flags before updateChangedFlags adjusts them for this
        // call.
        ConfirmationDialogKt.DialogContent(modifier, config, label, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
