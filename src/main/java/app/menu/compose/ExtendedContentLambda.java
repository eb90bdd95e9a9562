/*
 * Restart callback for SettingsWarningsSpeedCam: it holds every argument of an earlier call and,
 * when the composer asks for a redraw, calls the function again with the same values. Only the
 * flag words change between calls, and the caller's changed argument is read and ignored. The
 * argument order matches the direct call in DefaultScaffoldComposables.
 */
package app.menu.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

public final class ExtendedContentLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 slotOne;
    public final kotlin.jvm.functions.Function2 slotTwo;
    public final kotlin.jvm.functions.Function2 slotThree;
    public final kotlin.jvm.functions.Function3 content;
    public final kotlin.jvm.functions.Function2 slotFour;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function1 onDismissChange;
    public final WarningsSettingsViewModel.SpeedCamWarningUIState style;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlagsOther;
    public final int extraFlags;

    /**
     * Fields map one to one onto the parameters and never change after construction, so each
     * redraw sees the values of the original call.
     */
    public ExtendedContentLambda(Modifier modifier, kotlin.jvm.functions.Function2 slotOne, kotlin.jvm.functions.Function2 slotTwo,
                          kotlin.jvm.functions.Function2 slotThree, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function2 slotFour, kotlin.jvm.functions.Function0 onClick,
                          kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function1 onDismissChange, WarningsSettingsViewModel.SpeedCamWarningUIState style,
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
        // Only the first flag word gets its lowest bit set before updateChangedFlags. The second
        // is updated as stored, and extraFlags is passed through untouched. Example: changedFlags
        // 6 becomes 7 before the update.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlagsOther = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsOther);
        SettingsWarningsSpeedCamKt.SettingsWarningsSpeedCam(this.modifier, this.slotOne, this.slotTwo, this.slotThree, this.content, this.slotFour, this.onClick, this.onChange, this.onDismissChange, this.style, this.enabled, composer, updatedFlags, updatedFlagsOther, this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
