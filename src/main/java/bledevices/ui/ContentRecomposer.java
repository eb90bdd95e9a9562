/*
 * Lets Compose call DeviceSettingsUpdateBottomSheet again. It passes the modifier, update view
 * model and content lambda from the first call, along with the Composer handed in. The stored
 * change flags go with them, ORed with 1 and passed through updateChangedFlags.
 */
package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ContentRecomposer implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final kotlin.jvm.functions.Function2 $content;
    public final DeviceSettingsUpdateViewModel $viewModel;

    public ContentRecomposer(Modifier modifier, DeviceSettingsUpdateViewModel deviceSettingsUpdateViewModel, kotlin.jvm.functions.Function2 content, int i) {
        this.$modifier = modifier;
        this.$content = content;
        this.$viewModel = deviceSettingsUpdateViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        DeviceSettingsUpdateBottomSheetKtKt.DeviceSettingsUpdateBottomSheet(this.$modifier, this.$viewModel, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
