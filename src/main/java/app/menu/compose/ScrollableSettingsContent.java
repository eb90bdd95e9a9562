package app.menu.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

/**
 * Restart lambda for SettingsWarningSpeedCheckContent. It holds every argument of one call so the
 * composer can run that call again with the same values when its scope recomposes.
 */
public final class ScrollableSettingsContent implements nc.p {
    public final Modifier modifier;
    public final nc.l_2 onSelect;
    public final nc.l_2 onEdit;
    public final nc.l_2 onDelete;
    public final nc.l_2 onRefresh;
    public final nc.l_2 onDismiss;
    public final nc.l_2 onConfirm;
    public final nc.a_2 onClose;
    public final ScrollState scrollState;
    public final nc.p content;
    public final WarningsSettingsViewModel.SpeedCheckWarningUIState style;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlagsOther;

    public ScrollableSettingsContent(Modifier modifier, nc.l_2 onSelect, nc.l_2 onEdit,
                              nc.l_2 onDelete, nc.l_2 onRefresh, nc.l_2 onDismiss, nc.l_2 onConfirm,
                              nc.a_2 onClose, ScrollState scrollState, nc.p content,
                              WarningsSettingsViewModel.SpeedCheckWarningUIState style,
                              boolean enabled, int changedFlags, int changedFlagsOther) {
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
        this.scrollState = scrollState;
        this.content = content;
        this.style = style;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlagsOther = changedFlagsOther;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set so the repeated call runs its body rather than skipping it.
        // updateChangedFlags adjusts the other bits for a restart.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only the first mask gets the forced bit.
        int updatedFlagsOther = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsOther);
        SettingsWarningsSpeedCheckKt.SettingsWarningSpeedCheckContent(this.modifier, this.onSelect, this.onEdit, this.onDelete, this.onRefresh, this.onDismiss, this.onConfirm, this.onClose, this.scrollState, this.content, this.style, this.enabled, composer, updatedFlags, updatedFlagsOther);
        return yb.b0_2.a;
    }
}
