/*
 * Calls ActivateAutoStartBottomSheet again with the modifier, controller, both callbacks and
 * content captured at construction, passing the composer it receives. It has the composer-and-int
 * shape of a recomposition callback, and the second argument is ignored.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CountryPickerSheetContent implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;
    public final AutoStartController viewModel;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * flags holds the changed bits of the call being repeated. On each invoke it is combined with
     * bit 0 and refreshed by updateChangedFlags, but the field itself never changes.
     */
    public final int flags;

    public CountryPickerSheetContent(
            Modifier modifier,
            AutoStartController viewModel,
            kotlin.jvm.functions.Function0 onDismiss,
            kotlin.jvm.functions.Function0 onSelect,
            kotlin.jvm.functions.Function2 content,
            int flags
    ) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object objComposer, Object obj2) {
        Composer composer = (Composer) objComposer;
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // onDismiss goes third and onSelect fourth; both are Function0, so swapping them would
        // still compile.
        ActivateAutoStartBottomSheetKt.ActivateAutoStartBottomSheet(this.modifier, this.viewModel, this.onDismiss, this.onSelect, this.content, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
