/*
 * Lets Compose call DeviceSettingsGalsaFenContent again. It passes the same modifier, dismiss
 * callback, sheet state and view model, plus the Composer it receives and the stored change flags.
 */
package bledevices.ui;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart body for DeviceSettingsGalsaFenContent. It holds the sheet state and dismiss
 * callback captured by the first call.
 */
public final class BottomSheetRecomposer implements kotlin.jvm.functions.Function2 {
    /**
     * These are the change flags of the first call. invoke ORs in 1 and passes the result through
     * RecomposeScopeImplKt.updateChangedFlags before handing it on.
     */
    public final int $$changed;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final ModalBottomSheetState $sheetState;
    public final DeviceGalsaFenViewModel $viewModel;

    public BottomSheetRecomposer(Modifier modifier, kotlin.jvm.functions.Function0 onDismiss, ModalBottomSheetState modalBottomSheetState, DeviceGalsaFenViewModel deviceGalsaFenViewModel, int i) {
        this.$modifier = modifier;
        this.$onDismiss = onDismiss;
        this.$sheetState = modalBottomSheetState;
        this.$viewModel = deviceGalsaFenViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer and its value is dropped. The stored flags
        // are what reach DeviceSettingsGalsaFenContent.
        DeviceSettingsGalsaFenKt.DeviceSettingsGalsaFenContent(this.$modifier, this.$onDismiss, this.$sheetState, this.$viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
