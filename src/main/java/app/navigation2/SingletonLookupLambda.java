/*
 * A no-argument lambda whose behaviour depends on kind. Kind 0 returns the TopNotificationManager
 * instance for the captured ActivityEvents' context. Any other kind calls testTrafficControlRoute
 * on the captured view model and returns Unit. The view model must be the type the chosen branch
 * casts to.
 */
package app.navigation2;

import androidx.lifecycle.ViewModel;

import app.reports.actions.TestMeisterViewModel;
import app.topnotification.TopNotificationManager;

public final class SingletonLookupLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ViewModel source;

    /**
     * Argument order is the view model, then kind.
     */
    public SingletonLookupLambda(ViewModel viewModel, int i) {
        this.kind = i;
        this.source = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ViewModel viewModel = this.source;
        switch (i) {
            case 0:
                ActivityEvents activityEvents = (ActivityEvents) viewModel;
                // The lookup goes through the companion's getInstance with the view model's
                // context, so this branch yields a manager rather than Unit.
                return (TopNotificationManager) TopNotificationManager.companion.getInstance(activityEvents.context);
            // Also reached for unexpected kinds such as 2 or -1; the cast then requires a
            // TestMeisterViewModel.
            default:
                ((TestMeisterViewModel) viewModel).testTrafficControlRoute();
                return kotlin.Unit.INSTANCE;
        }
    }
}
