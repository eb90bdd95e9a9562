/*
 * Re-runs EmergencyVehicleWarnings with the header, content, callbacks, both UI states and the
 * enabled flag captured at construction. Compose invokes it with a Composer and a changed Integer
 * that is only unboxed, so a null would throw. Two captured ints reach the call, and they are
 * handled differently.
 */
package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

import kotlin.Unit;

public final class SignalScreenSectionComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function3 content;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 footer;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final WarningsSettingsViewModel.BasicWarningUIState state;
    public final WarningsSettingsViewModel.WarningsSettingsUIState screenState;
    public final boolean enabled;
    /**
     * First flags word of the original call; on every re-run it gets the force bit and the
     * adjustment.
     */
    public final int changedFlags;
    /**
     * Second int of the original call; it is passed through unchanged as the last argument.
     */
    public final int changedFlags2;

    public SignalScreenSectionComposable(Modifier modifier, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 footer, kotlin.jvm.functions.Function1 onDismiss, WarningsSettingsViewModel.BasicWarningUIState state, WarningsSettingsViewModel.WarningsSettingsUIState screenState, boolean enabled, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.header = header;
        this.content = content;
        this.onSelect = onSelect;
        this.footer = footer;
        this.onDismiss = onDismiss;
        this.state = state;
        this.screenState = screenState;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Integer)changed).intValue();
        // Only the first word gets bit 0, the force bit; for example, 4 becomes 5 and
        // updateChangedFlags then adjusts the rest, while changedFlags2 stays as captured.
        int flags = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
        int changedFlags3 = updatedFlags;
        EmergencyVehicleWarningsKt.EmergencyVehicleWarnings(this.modifier, this.header, this.content, this.onSelect, this.footer, this.onDismiss, this.state, this.screenState, this.enabled, composer2, changedFlags3, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
