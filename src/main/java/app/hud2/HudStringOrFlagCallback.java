/*
 * One-argument Kotlin function with two behaviours chosen by variant. Variant 0 casts target to
 * the HUD activity and writes the String argument into the detail panel title. Any other variant
 * ignores the argument and launches a coroutine in the DashViewModel's scope that runs
 * toggleAllWarnings.
 */
package app.hud2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import app.menu.dash.DashViewModel;
import app.menu.dash.ToggleAllWarningsCoroutineKt;

import kotlin.jvm.functions.Function1;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class HudStringOrFlagCallback implements Function1 {
    // Selects the behaviour: 0 sets the HUD title, anything else works on a DashViewModel
    public final int variant;
    public final Object target;

    public HudStringOrFlagCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                HUDActivity activity = (HUDActivity) target;
                String text = (String) value;
                activity.getBinding().detailPanel.titleText.setText(text);
                break;
            default:
                DashViewModel dashViewModel = (DashViewModel) target;
                // The two nulls leave the coroutine context and start mode at their defaults, and
                // because the job runs in viewModelScope it is cancelled when the view model is
                // cleared.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(dashViewModel), null, null, (scope, continuation) -> ToggleAllWarningsCoroutineKt.toggleAllWarnings(dashViewModel, (kotlin.coroutines.Continuation) continuation), 3, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
