/*
 * Restart callback for SpeedPickerBottomSheetContent. It holds the modifier, the view model and
 * the change bits of one call. When invoked with a Composer, it makes that call again with bit 0
 * set so the body is forced to run.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SpeedPickerBottomSheetContentLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final Modifier modifier;
    public final SpeedPickerBottomSheetViewModel viewModel;

    public SpeedPickerBottomSheetContentLambda(Modifier modifier, SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel, int i) {
        this.modifier = modifier;
        this.viewModel = customRouteBottomSheetViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        SpeedPickerBottomSheetKt.SpeedPickerBottomSheetContent(this.modifier, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
