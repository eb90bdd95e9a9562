/*
 * Calls CountryPickerBottomSheet again with the modifier, view model and content it captured, on
 * the composer it is given; the second argument is ignored.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;
    public final CountryPickerViewModel state;
    public final kotlin.jvm.functions.Function2 content;
    public final int flags;

    public ComposableWrapper(
            Modifier modifier,
            CountryPickerViewModel state,
            kotlin.jvm.functions.Function2 content,
            int flags
    ) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object objComposer, Object obj2) {
        Composer composer = (Composer) objComposer;
        // Bit 0 is forced on in the stored flags before updateChangedFlags adjusts them, and the
        // result becomes the changed flags of the repeated call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CountryPickerBottomSheetKt.CountryPickerBottomSheet(this.modifier, this.state, this.content, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
