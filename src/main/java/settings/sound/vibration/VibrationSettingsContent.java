/*
 * Replays a SettingsSoundVibration call with the modifier, two Boolean callbacks, two no-argument
 * callbacks, the sound UI state and the change flags, all captured at construction. Each restart
 * of the settings scope runs invoke, which casts its first argument to the Composer and repeats
 * the call with the low force bit set on the flags.
 */
package settings.sound.vibration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import composables.settings.sound.SoundViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VibrationSettingsContent implements Function2 {
    public final int $changed;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;
    public final Function1<? super Boolean, Unit> onPreviewChange;
    public final Function1<? super Boolean, Unit> onVibrationChange;
    public final Modifier modifier;
    public final SoundViewModel.SoundUIState settings;

    /**
     * Parameters arrive in the same order SettingsSoundVibration takes them, so the fourth becomes
     * onDismiss and the fifth becomes onConfirm; VibrationPreviewContent fills these positions
     * with its remembered callbacks.
     */
    public VibrationSettingsContent(Modifier modifier, Function1<? super Boolean, Unit> function1, Function1<? super Boolean, Unit> function12, Function0<Unit> function0, Function0<Unit> function02, SoundViewModel.SoundUIState soundUIState, int $changed) {
        this.modifier = modifier;
        this.onVibrationChange = function1;
        this.onPreviewChange = function12;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.settings = soundUIState;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        ((Number) arg1).intValue();
        SettingsSoundVibrationKt.SettingsSoundVibration(this.modifier, this.onVibrationChange, this.onPreviewChange, this.onDismiss, this.onConfirm, this.settings, $composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return Unit.INSTANCE;
    }
}
