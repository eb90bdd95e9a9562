/*
 * Stores the modifier, SettingsAlertsViewModel, two callbacks and changed flags so Compose can
 * call CitsBaseUrlKt.b again with the Composer it passes to invoke.
 */
package app.settings.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recomposition restart for {@link CitsBaseUrlKt#b}.
 */
public final class AlertsDialogContent implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;

    public final SettingsAlertsViewModel viewModel;

    /**
     * Passed to b ahead of secondCallback; swapping the two fields would swap what b receives in
     * those two parameter slots.
     */
    public final kotlin.jvm.functions.Function1 firstCallback;

    public final kotlin.jvm.functions.Function1 secondCallback;

    public final int changed;

    public AlertsDialogContent(Modifier modifier, SettingsAlertsViewModel settingsAlertsViewModel, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, int changed) {
        this.modifier = modifier;
        this.viewModel = settingsAlertsViewModel;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The invoke int is only cast; the captured flags with the low bit set mark the call as
        // forced.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        SettingsAlertsViewModel appStateViewModel = this.viewModel;
        kotlin.jvm.functions.Function1 firstCallback = this.firstCallback;
        // Argument order is modifier, view model, first callback, second callback, composer,
        // flags.
        CitsBaseUrlKt.b(modifier, appStateViewModel, firstCallback, this.secondCallback, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
