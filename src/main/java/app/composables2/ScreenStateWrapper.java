/*
 * Restart callback for SettingsWarningsVri. It saves the modifier, three callbacks, the VRI state,
 * the enabled flag and both masks from the original call. It then replays them with the Composer
 * supplied when Compose re-runs the scope; the int argument is ignored.
 */
package app.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.warnings.WarningsSettingsViewModel.VRIWarningUIState;

public final class ScreenStateWrapper implements Function2 {
    public final int $$changed;
    /**
     * The default mask passes through unchanged, so the replayed call omits the same optional
     * parameters as the original.
     */
    public final int $$default;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function1 $onClickVri;
    public final Function1 $onSettle;
    public final VRIWarningUIState $state;
    public final Modifier modifier;

    public ScreenStateWrapper(Modifier modifier, Function1 onClickVri, Function0 onClick, Function1 onSettle, VRIWarningUIState state, boolean enabled, int $$changed, int $$default) {
        this.modifier = modifier;
        this.$onClickVri = onClickVri;
        this.$onClick = onClick;
        this.$onSettle = onSettle;
        this.$state = state;
        this.$enabled = enabled;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        // The force bit (1) is ORed in before normalization, so the invalidated scope always
        // executes on replay.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SettingsWarningsVriKt.SettingsWarningsVri(this.modifier, this.$onClickVri, this.$onClick, this.$onSettle, this.$state, this.$enabled, p0, $changed, this.$$default);
        return Unit.INSTANCE;
    }
}
