/*
 * Puts several unrelated callbacks into one Function0 type and picks the behaviour from $$id,
 * which is fixed at construction. The single activity field holds the receiver that the chosen
 * branch expects. Id 0 triggers back navigation on an OnboardingActivity, id 1 cancels an
 * ActionDialog, and id 2 flips a flag in MainActivity's GalsaFenViewModel rating state. Any other
 * id invokes the stored object as a Function0.
 */
package app.onboarding;

import androidx.activity.ComponentActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

import dialogs.ActionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.features.onboarding.composables.OnboardingActivity;
import nl.talririx.fmx.activities.main.MainActivity;

import galsafen.GalsaFenViewModel;

public final class MultiActionRunnable implements Function0 {
    public final int $$id;
    /**
     * Typed as Object because each id expects a different receiver; if the id and the object don't
     * match, invoke fails with a ClassCastException at the cast.
     */
    public final Object activity;

    public MultiActionRunnable(Object obj, int i) {
        this.$$id = i;
        this.activity = obj;
    }

    // Runs the action selected by the id given at construction
    @Override
    public final Object invoke() {
        switch (this.$$id) {
            case 0: {
                ComponentActivity componentActivity = (OnboardingActivity) this.activity;
                int stable = OnboardingActivity.$stable;
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
            case 1: {
                ActionDialog actionDialog = (ActionDialog) this.activity;
                // Cancelling runs the dialog's dismiss listener.
                actionDialog.cancel();
                return Unit.INSTANCE;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.activity;
                int i = MainActivity.TAG_NONE;
                MutableStateFlow mutableStateFlow = mainActivity.getGalsaFenViewModel().ratingState;
                // Reads the current state, builds a copy and writes it back. The mask 23 (binary
                // 10111) keeps the first, second, third and fifth fields at their current values,
                // so only the fourth argument, the negation of getFormSelected(), takes effect.
                // Calling invoke twice restores the original value.
                mutableStateFlow.setValue(GalsaFenViewModel.ReportRatingState.copy$default((GalsaFenViewModel.ReportRatingState) mutableStateFlow.getValue(), null, false, false, !((GalsaFenViewModel.ReportRatingState) mutableStateFlow.getValue()).getFormSelected(), false, 23, null));
                return Unit.INSTANCE;
            }
            default: {
                ((Function0) this.activity).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
