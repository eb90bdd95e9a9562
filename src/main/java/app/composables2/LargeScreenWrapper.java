/*
 * Restart callback for SettingsWarningsMaximumSpeed. It stores the ten arguments of the original
 * call together with its changed and default masks. When Compose re-runs the invalidated scope, it
 * replays them in the same order. The Composer comes from the first invoke argument; the second,
 * an int, is ignored.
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
import settings.warnings.WarningsSettingsViewModel.MaximumSpeedWarningUIState;
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState;

public final class LargeScreenWrapper implements Function2 {
    /**
     * This is the changed-flags word of the original call. Bit 0 is forced on when the call is
     * replayed.
     */
    public final int $$changed;
    /**
     * This mask records which optional parameters were omitted in the original call. It is passed
     * through unchanged, so the replay omits the same parameters.
     */
    public final int $$default;
    public final Function3 $content;
    /**
     * Both the nested and the non-nested state are kept and passed side by side. Neither replaces
     * the other.
     */
    public final MaximumSpeedWarningUIState $nestedState;
    public final WarningsSettingsUIState $nonNestedState;
    public final Function2 $overlay;
    public final Function2 $trailingContent;
    public final Function0 $onClick;
    public final Function0 $onClickSecondary;
    public final Function1 $onToggle;
    public final boolean $summaryEnabled;
    public final Modifier modifier;

    /**
     * The parameters follow the argument order of SettingsWarningsMaximumSpeed, so invoke can pass
     * each field back in the same position.
     */
    public LargeScreenWrapper(Modifier modifier, Function2 overlay, Function3 function3, Function2 trailingContent, Function0 onClick, Function0 onClickSecondary, Function1 onToggle, MaximumSpeedWarningUIState nestedState, WarningsSettingsUIState nonNestedState, boolean summaryEnabled, int $$changed, int $$default) {
        this.modifier = modifier;
        this.$overlay = overlay;
        this.$content = function3;
        this.$trailingContent = trailingContent;
        this.$onClick = onClick;
        this.$onClickSecondary = onClickSecondary;
        this.$onToggle = onToggle;
        this.$nestedState = nestedState;
        this.$nonNestedState = nonNestedState;
        this.$summaryEnabled = summaryEnabled;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // $content goes in third position, after the modifier and overlay.
        Function3 function3 = this.$content;
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: with $$changed = 6 (binary 110), the value handed to updateChangedFlags is 7
        // (binary 111). Bit 0 forces the re-run to execute.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SettingsWarningsMaximumSpeedKt.SettingsWarningsMaximumSpeed(this.modifier, this.$overlay, function3, this.$trailingContent, this.$onClick, this.$onClickSecondary, this.$onToggle, this.$nestedState, this.$nonNestedState, this.$summaryEnabled, p0, $changed, this.$$default);
        return Unit.INSTANCE;
    }
}
