/*
 * Restart callback for SettingsMaxSpeedBottomSheet. It saves the modifier, the boolean
 * $selectedOption, the int $selectedIndex and the portrait flag with both masks, then replays them
 * when Compose re-runs the scope.
 */
package app.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionWrapper implements Function2 {
    public final int $$changed;
    /**
     * This is passed as the last argument unchanged, so the same optional parameters count as
     * omitted on replay.
     */
    public final int $$default;
    public final boolean $isPortrait;
    public final int $selectedIndex;
    public final boolean $selectedOption;
    public final Modifier modifier;

    public SelectionWrapper(Modifier modifier, boolean selectedOption, int selectedIndex, boolean isPortrait, int $$changed, int $$default) {
        this.modifier = modifier;
        this.$selectedOption = selectedOption;
        this.$selectedIndex = selectedIndex;
        this.$isPortrait = isPortrait;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing in 1 forces execution. For example, a saved value of 0 becomes 1 before
        // updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SettingsWarningsMaximumSpeedKt.SettingsMaxSpeedBottomSheet(this.modifier, this.$selectedOption, this.$selectedIndex, this.$isPortrait, p0, $changed, this.$$default);
        return Unit.INSTANCE;
    }
}
