package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for SpeedPickerBottomSheet with the captured view model and content.
 */
public final class SpeedPickerBottomSheetLambda implements nc.p {
    public final int changed;
    public final Modifier modifier;
    public final nc.p content;
    public final CustomRouteBottomSheetViewModel2 viewModel;

    public SpeedPickerBottomSheetLambda(Modifier modifier, CustomRouteBottomSheetViewModel2 customRouteBottomSheetViewModel, nc.p function2, int i) {
        this.modifier = modifier;
        this.viewModel = customRouteBottomSheetViewModel;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The forced bit makes the restarted call recompose rather than skip.
        SpeedPickerBottomSheetKt.SpeedPickerBottomSheet(this.modifier, this.viewModel, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return yb.b0_2.a;
    }
}
