/*
 * Replays an AchievementSection call from PrivacyComposablesKt as a Function2 of (Composer, Int).
 * It passes the stored modifier, AchievementViewModel and callback along with the received
 * Composer.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SettingsPanelContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final AchievementViewModel achievementViewModel;
    public final kotlin.jvm.functions.Function1 callback;
    public final int changed;


    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The stored changed value has bit 0 forced on, so 0 becomes 1, and goes through
        // updateChangedFlags; the Int given to invoke does not affect it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PrivacyComposablesKt.AchievementSection(this.modifier, this.achievementViewModel, this.callback, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

    public SettingsPanelContent(Modifier main, AchievementViewModel achievementviewmodel, kotlin.jvm.functions.Function1 function1, int i) {
        this.modifier = main;
        this.achievementViewModel = achievementviewmodel;
        this.callback = function1;
        this.changed = i;
    }
}
