/*
 * Restart callback for SpeedPickerBottomSheet. It holds the modifier, the view model, the content
 * lambda and the change bits of one call. Each invoke with a Composer repeats that call, forcing
 * the body to run through changed | 1. The second invoke argument is not read.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SpeedPickerBottomSheetLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;
    public final SpeedPickerBottomSheetViewModel viewModel;

    public SpeedPickerBottomSheetLambda(Modifier modifier, SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel, kotlin.jvm.functions.Function2 function2, int i) {
        this.modifier = modifier;
        this.viewModel = customRouteBottomSheetViewModel;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        SpeedPickerBottomSheetKt.SpeedPickerBottomSheet(this.modifier, this.viewModel, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
