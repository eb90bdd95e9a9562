/*
 * Calls SettingsBluetoothProfile again with the saved modifier, UI state and SoundViewModel each
 * time Compose invokes it, ignoring the change int it is given.
 */
package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

// recomposer of the bluetooth profile setting
public final class SoundPanelRecomposer implements kotlin.jvm.functions.Function2 {
    /**
     * Despite its name this field holds the SoundViewModel, which is passed as the third argument
     * of SettingsBluetoothProfile.
     */
    public final SoundViewModel colors;
    public final int flags;
    public final Modifier modifier;
    public final SoundViewModel.SoundUIState state;

    public SoundPanelRecomposer(Modifier modifier, SoundViewModel.SoundUIState state, SoundViewModel colors, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SettingsSoundKt.SettingsBluetoothProfile(modifier, state, colors, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
