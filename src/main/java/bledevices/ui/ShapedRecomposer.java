/*
 * Lets Compose call DeviceSettingsUpdateBottomSheetContent again with the modifier, close
 * callback, update view model and progress from the first call. It also passes the Composer it
 * receives and the stored flags, ORed with 1.
 */
package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ShapedRecomposer implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onClose;
    public final DeviceSettingsUpdateViewModel $viewModel;
    /**
     * A primitive copy taken at construction, so a rerun through this object uses this float even
     * if the caller's progress has changed.
     */
    public final float $progress;

    public ShapedRecomposer(Modifier modifier, kotlin.jvm.functions.Function0 onClose, DeviceSettingsUpdateViewModel viewModel, float progress, int changed) {
        this.$modifier = modifier;
        this.$onClose = onClose;
        this.$viewModel = viewModel;
        this.$progress = progress;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        DeviceSettingsUpdateBottomSheetKtKt.DeviceSettingsUpdateBottomSheetContent(this.$modifier, this.$onClose, this.$viewModel, this.$progress, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
