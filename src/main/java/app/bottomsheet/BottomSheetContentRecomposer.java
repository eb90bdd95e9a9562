/*
 * Replays a call to SettingsMapStyleBottomSheet.MapStyleSheetContent with the captured modifier,
 * view model, content and change flags, using the composer passed to invoke; the second invoke
 * argument is ignored.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class BottomSheetContentRecomposer implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final MapStyleViewModel $viewModel;
    public final kotlin.jvm.functions.Function0 $content;
    public final int $$changed;

    public BottomSheetContentRecomposer(Modifier $modifier, MapStyleViewModel $viewModel, kotlin.jvm.functions.Function0 $content, int $$changed) {
        this.$modifier = $modifier;
        this.$viewModel = $viewModel;
        this.$content = $content;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the stored flags is set on every replay; it is the same bit the item lambdas
        // here pass to shouldExecute as its second argument.
        SettingsMapStyleBottomSheet.MapStyleSheetContent(this.$modifier, this.$viewModel, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
