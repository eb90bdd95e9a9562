package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

import yb.b0_2;

/**
 * Recompose-scope callback that re-runs EmergencyVehicleWarnings with the captured header,
 * content, callbacks and both UI states.
 */
public final class SignalScreenSectionComposable implements nc.p {
    public final Modifier modifier;
    public final nc.p header;
    public final nc.q content;
    public final nc.l_2 onSelect;
    public final nc.a_2 footer;
    public final nc.l_2 onDismiss;
    public final WarningsSettingsViewModel.BasicWarningUIState state;
    public final WarningsSettingsViewModel.WarningsSettingsUIState screenState;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlags2;

    public SignalScreenSectionComposable(Modifier modifier, nc.p header, nc.q content, nc.l_2 onSelect, nc.a_2 footer, nc.l_2 onDismiss, WarningsSettingsViewModel.BasicWarningUIState state, WarningsSettingsViewModel.WarningsSettingsUIState screenState, boolean enabled, int changedFlags, int changedFlags2) {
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
        // Only the first flag word gets the forced bit and normalisation. changedFlags2 is passed
        // through unchanged as the second word.
        int flags = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
        int changedFlags3 = updatedFlags;
        EmergencyVehicleWarningsKt.EmergencyVehicleWarnings(this.modifier, this.header, this.content, this.onSelect, this.footer, this.onDismiss, this.state, this.screenState, this.enabled, composer2, changedFlags3, this.changedFlags2);
        return b0_2.a;
    }
}
