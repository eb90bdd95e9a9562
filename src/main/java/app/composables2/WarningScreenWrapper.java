/*
 * Restart callback for SettingsWarningsContent. It saves every argument of the original call,
 * including the modifier, callbacks, state, enabled flag and both masks. It replays them with the
 * Composer supplied when Compose re-runs the invalidated scope, and ignores the second invoke
 * argument.
 */
package app.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class WarningScreenWrapper implements Function2 {
    public final int $$changed;
    /**
     * The default mask is replayed as-is. If the original call left the modifier out, the replay
     * leaves it out too.
     */
    public final int $$default;
    public final Function2 $additionalScreens;
    public final Function3 $content;
    public final boolean $enabled;
    public final Function0 $onSettings;
    public final Function1 $playSound;
    public final BasicWarningUIState $state;
    public final Modifier modifier;

    /**
     * The parameter order matches the call in invoke: modifier, additionalScreens, content,
     * onSettings, playSound, state, enabled.
     */
    public WarningScreenWrapper(Modifier modifier, Function2 additionalScreens, Function3 content, Function0 onSettings, Function1 playSound, BasicWarningUIState state, boolean enabled, int $$changed, int $$default) {
        this.modifier = modifier;
        this.$additionalScreens = additionalScreens;
        this.$content = content;
        this.$onSettings = onSettings;
        this.$playSound = playSound;
        this.$state = state;
        this.$enabled = enabled;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set so the replay executes even when nothing changed. updateChangedFlags
        // normalizes the remaining bits.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SettingsWarningsContentKt.SettingsWarningsContent(this.modifier, this.$additionalScreens, this.$content, this.$onSettings, this.$playSound, this.$state, this.$enabled, p0, $changed, this.$$default);
        return Unit.INSTANCE;
    }
}
