/*
 * Restart callback for SettingsWarningsBorder. It keeps the nine arguments of the original call
 * plus its changed and default masks. When Compose calls it with a Composer to re-run the
 * invalidated scope, it replays them. The second invoke argument is ignored.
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

public final class ScreenParamsLambda implements Function2 {
    public final int $$changed;
    /**
     * This is the default mask of the original call, replayed unchanged. The parameters that were
     * omitted then are omitted again.
     */
    public final int $$default;
    public final Function2 $content;
    public final BasicWarningUIState $nestedState;
    public final Function0 $onClick;
    public final Function1 $onLongClick;
    public final Function1 $onOptionSelect;
    public final Function1 $onToggle;
    /**
     * This Function3 is passed third, after the Function2 $content, matching the callee's argument
     * order.
     */
    public final Function3 $signals;
    public final boolean $summaryEnabled;
    public final Modifier modifier;

    /**
     * The parameter order mirrors the argument order of SettingsWarningsBorder. If it changes,
     * values would land in the wrong slots when replayed.
     */
    public ScreenParamsLambda(Modifier modifier, Function2 content, Function3 function3, Function1 onOptionSelect, Function0 onClick, Function1 onToggle, Function1 onLongClick, boolean summaryEnabled, BasicWarningUIState nestedState, int $$changed, int $$default) {
        this.modifier = modifier;
        this.$content = content;
        this.$signals = function3;
        this.$onOptionSelect = onOptionSelect;
        this.$onClick = onClick;
        this.$onToggle = onToggle;
        this.$onLongClick = onLongClick;
        this.$summaryEnabled = summaryEnabled;
        this.$nestedState = nestedState;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function3 function3 = this.$signals;
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 forces the re-run to execute instead of skipping. updateChangedFlags
        // normalizes the saved flags for this replay.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SettingsWarningsBorderKt.SettingsWarningsBorder(this.modifier, this.$content, function3, this.$onOptionSelect, this.$onClick, this.$onToggle, this.$onLongClick, this.$summaryEnabled, this.$nestedState, p0, $changed, this.$$default);
        return Unit.INSTANCE;
    }
}
