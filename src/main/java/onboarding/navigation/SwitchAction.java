/*
 * Two callbacks share one Function0, chosen by kind. Kind 0 asks the login view model to run a
 * callback built around a sheet-open state, and any other kind launches a coroutine and closes the
 * onboarding activity. first and second are cast per branch, so their types must match the kind.
 */
package onboarding.navigation;

import androidx.compose.material.a2_2;
import androidx.compose.runtime.MutableState;

import nl.talririx.features.dash.onboarding.DashOnboardingActivity;

import onboarding.login.OnboardingLoginRegisterViewModel;

import kotlin.Unit;

public final class SwitchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                OnboardingLoginRegisterViewModel sheet = (OnboardingLoginRegisterViewModel) this.first;
                MutableState openSheet$delegate = (MutableState) this.second;
                // The a2_2 wrapper gets the MutableState and kind 2; the view model's runCallback
                // decides when it is called.
                sheet.runCallback(new a2_2(openSheet$delegate, 2));
                return Unit.INSTANCE;
            }
            default: {
                // starts the coroutine in the given scope, then closes the activity
                kotlinx.coroutines.CoroutineScope activityScope = (kotlinx.coroutines.CoroutineScope) this.first;
                DashOnboardingActivity activity = (DashOnboardingActivity) this.second;
                // launch$default with mask 3 keeps the context and start mode at their defaults,
                // so the coroutine uses the given scope's context and is scheduled immediately.
                kotlinx.coroutines.BuildersKt.launch$default(activityScope, null, null, new DashOnboardingActivity.ObserveParkingFlagCoroutine(activity, null), 3, null);
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
