package autostart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SettingsSectionContent implements nc.p {
    public final Modifier $modifier;
    public final nc.l_2 $onAutoStartEnable;
    public final nc.l_2 $question_type;
    public final AutoStartViewModel.AutoStartState $sectionState;
    public final int $yellow_shadow;

    public SettingsSectionContent(Modifier modifier, nc.l_2 onAutoStartEnable, nc.l_2 questionType, AutoStartViewModel.AutoStartState sectionState, int changed) {
        this.$modifier = modifier;
        this.$onAutoStartEnable = onAutoStartEnable;
        this.$question_type = questionType;
        this.$sectionState = sectionState;
        this.$yellow_shadow = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Repeats SettingsAutoStartClose with the captured arguments in constructor order.
        // changedArg is ignored, and the stored changed value is passed with bit 0 set, so 4
        // becomes 5.
        SettingsAutoStartKt.SettingsAutoStartClose(this.$modifier, this.$onAutoStartEnable, this.$question_type, this.$sectionState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$yellow_shadow | 1));
        return yb.b0_2.a;
    }
}
