/*
 * Runs SettingsWarnings again with the saved modifier, UI state and SoundViewModel whenever
 * Compose invokes it; the change int passed alongside the Composer is unboxed and not used.
 */
package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

// recomposer of the warnings settings
public final class SoundTogglesRecomposer implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final Modifier modifier;
    public final SoundViewModel settings;
    public final SoundViewModel.SoundUIState state;

    public SoundTogglesRecomposer(Modifier modifier, SoundViewModel.SoundUIState state, SoundViewModel settings, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.settings = settings;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of flags before updateChangedFlags makes the rerun forced rather than
        // skippable.
        SettingsSoundKt.SettingsWarnings(modifier, state, settings, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
