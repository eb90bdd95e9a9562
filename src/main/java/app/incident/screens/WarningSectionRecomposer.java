/*
 * Captures every argument of one SettingsWarningsServiceVehicle call so the composition can run it
 * again. invoke repeats the call with the stored modifier, callbacks, state objects and boolean,
 * using the composer it is given.
 */
package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState;

public final class WarningSectionRecomposer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function3 onConfirm;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function1 onAction;
    public final BasicWarningUIState state;
    public final WarningsSettingsUIState options;
    public final boolean enabled;
    public final int flags;
    public final int extra;

    /**
     * The parameter order follows SettingsWarningsServiceVehicle's own, except that the composer
     * is left out because it is supplied at invoke time.
     */
    public WarningSectionRecomposer(Modifier modifier, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 function12, BasicWarningUIState basicWarningUIState, WarningsSettingsUIState warningsSettingsUIState, boolean z, int i, int i2) {
        this.modifier = modifier;
        this.content = function2;
        this.onConfirm = function3;
        this.onDismiss = function1;
        this.onClose = action;
        this.onAction = function12;
        this.state = basicWarningUIState;
        this.options = warningsSettingsUIState;
        this.enabled = z;
        // flags holds the changed flags of the captured call, and extra holds its final integer
        // argument.
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only flags gets bit 1 set and passes through updateChangedFlags; extra is forwarded
        // unchanged. For example, stored flags of 0b110 are passed on as the updated form of
        // 0b111.
        SettingsWarningsServiceVehicleKt.SettingsWarningsServiceVehicle(this.modifier, this.content, this.onConfirm, this.onDismiss, this.onClose, this.onAction, this.state, this.options, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
        return kotlin.Unit.INSTANCE;
    }
}
