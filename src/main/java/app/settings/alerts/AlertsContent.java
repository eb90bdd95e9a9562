/*
 * Stores the modifier, AppStateViewModel and callback of a SettingsAchievementsAlert.Content call
 * so Compose can run it again with the Composer it passes to invoke; the second invoke argument is
 * only cast to Integer.
 */
package app.settings.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recomposition restart for {@link SettingsAchievementsAlert#Content}.
 */
public final class AlertsContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final AppStateViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onAction;
    public final int changed;

    public AlertsContent(Modifier modifier, AppStateViewModel appStateViewModel, kotlin.jvm.functions.Function1 onAction, int changed) {
        this.modifier = modifier;
        this.viewModel = appStateViewModel;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the low bit forces the body to run on replay; the result then passes through
        // updateChangedFlags before the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        AppStateViewModel appStateViewModel = this.viewModel;
        // The composer comes after the callback and before the flags, matching Content's parameter
        // order.
        SettingsAchievementsAlert.Content(modifier, appStateViewModel, this.onAction, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
