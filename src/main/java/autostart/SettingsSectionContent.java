/*
 * Restart lambda that calls SettingsAutoStartClose again with the modifier, two callbacks and the
 * section state captured at construction.
 */
package autostart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SettingsSectionContent implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function1 $onAutoStartEnable;
    public final kotlin.jvm.functions.Function1 $question_type;
    public final AutoStartViewModel.AutoStartState $sectionState;
    public final int $yellow_shadow;

    public SettingsSectionContent(Modifier modifier, kotlin.jvm.functions.Function1 onAutoStartEnable, kotlin.jvm.functions.Function1 questionType, AutoStartViewModel.AutoStartState sectionState, int changed) {
        this.$modifier = modifier;
        this.$onAutoStartEnable = onAutoStartEnable;
        this.$question_type = questionType;
        this.$sectionState = sectionState;
        this.$yellow_shadow = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored changed int gets bit 1 ORed in so the re-run is forced, and the runtime's own
        // changed argument is not read. The two Function1 fields go in the order they were built,
        // onAutoStartEnable before $question_type.
        SettingsAutoStartKt.SettingsAutoStartClose(this.$modifier, this.$onAutoStartEnable, this.$question_type, this.$sectionState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$yellow_shadow | 1));
        return kotlin.Unit.INSTANCE;
    }
}
