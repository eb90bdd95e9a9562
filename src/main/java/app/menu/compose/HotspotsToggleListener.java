/*
 * Applies a hotspot toggle by writing the new value to the view model for HOTSPOTS. Only when the
 * value is true does the $onChanged callback also receive HOTSPOTS with FALSE.
 */
package app.menu.compose;

import settings.warnings.WarningsSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.models.enums.SignalScreens;

public final class HotspotsToggleListener implements Function1 {
    public final WarningsSettingsViewModel $viewModel;
    public final Function2 $onChanged;

    public HotspotsToggleListener(WarningsSettingsViewModel warningsSettingsViewModel, Function2 function2) {
        this.$viewModel = warningsSettingsViewModel;
        this.$onChanged = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails here during unboxing, before the view model is touched.
        boolean z = (Boolean) obj;
        SignalScreens signalScreens = SignalScreens.HOTSPOTS;
        this.$viewModel.toggleWarningEnabled(signalScreens, z);
        if (z) {
            this.$onChanged.invoke(signalScreens, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
