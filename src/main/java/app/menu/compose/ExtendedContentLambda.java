package app.menu.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

/**
 * Restart lambda for SettingsWarningsSpeedCam. It stores every argument of one call so the
 * composer can repeat it with the same values. Argument order must match the callee's parameter
 * list.
 */
public final class ExtendedContentLambda implements nc.p {
    public final Modifier modifier;
    public final nc.p slotOne;
    public final nc.p slotTwo;
    public final nc.p slotThree;
    public final nc.q content;
    public final nc.p slotFour;
    public final nc.a_2 onClick;
    public final nc.l_2 onChange;
    public final nc.l_2 onDismissChange;
    public final WarningsSettingsViewModel.SpeedCamWarningUIState style;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlagsOther;
    public final int extraFlags;

    public ExtendedContentLambda(Modifier modifier, nc.p slotOne, nc.p slotTwo,
                          nc.p slotThree, nc.q content, nc.p slotFour, nc.a_2 onClick,
                          nc.l_2 onChange, nc.l_2 onDismissChange, WarningsSettingsViewModel.SpeedCamWarningUIState style,
                          boolean enabled, int changedFlags, int changedFlagsOther, int extraFlags) {
        this.modifier = modifier;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
        this.content = content;
        this.slotFour = slotFour;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onDismissChange = onDismissChange;
        this.style = style;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlagsOther = changedFlagsOther;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first mask gets the forced bit 0.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Both masks pass through updateChangedFlags.
        int updatedFlagsOther = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsOther);
        // extraFlags is passed on unchanged.
        SettingsWarningsSpeedCamKt.SettingsWarningsSpeedCam(this.modifier, this.slotOne, this.slotTwo, this.slotThree, this.content, this.slotFour, this.onClick, this.onChange, this.onDismissChange, this.style, this.enabled, composer, updatedFlags, updatedFlagsOther, this.extraFlags);
        return yb.b0_2.a;
    }
}
