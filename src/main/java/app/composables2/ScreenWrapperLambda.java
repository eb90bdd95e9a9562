/*
 * Restart callback for WarningsSection. It captures the modifier, the overlay, content and
 * trailingContent slots, the onChange callback, the state and the changed flags. It replays them
 * with the Composer Compose passes in. This callee takes no default mask, so only $$changed is
 * stored.
 */
package app.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class ScreenWrapperLambda implements Function2 {
    public final int $$changed;
    public final Function3 $content;
    public final Function1 $onChange;
    public final Function2 $overlay;
    public final Function2 $trailingContent;
    public final BasicWarningUIState $state;
    public final Modifier modifier;

    public ScreenWrapperLambda(Modifier modifier, Function2 overlay, Function3 content, Function2 trailingContent, Function1 onChange, BasicWarningUIState state, int $$changed) {
        this.modifier = modifier;
        this.$overlay = overlay;
        this.$content = content;
        this.$trailingContent = trailingContent;
        this.$onChange = onChange;
        this.$state = state;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The content slot is passed third, between overlay and trailingContent.
        Function3 function3 = this.$content;
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 marks the re-run as forced, so it runs even if none of the captured values
        // changed.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        WarningsSectionKt.WarningsSection(this.modifier, this.$overlay, function3, this.$trailingContent, this.$onChange, this.$state, p0, $changed);
        return Unit.INSTANCE;
    }
}
