/*
 * A zero-argument callback whose branch is fixed by the selector in a. Selector 0 passes the
 * stored object to InvalidationTracker.a. Any other value treats the object as a MainActivity and
 * restarts onboarding: it clears the onboarding flag, resets the activity's state, launches
 * OnboardingActivity and finishes itself.
 */
package androidx.room;

import android.content.Intent;

import flow.StateValue;

import kotlin.jvm.functions.Function0;

import nl.talririx.features.onboarding.composables.OnboardingActivity;
import nl.talririx.fmx.activities.main.MainActivity;

import kotlin.Unit;

public final class e_2 implements Function0 {
    /**
     * The cast in invoke needs an InvalidationTracker for selector 0 and a MainActivity otherwise,
     * or it throws ClassCastException.
     */
    public final Object b;
    public final int a;

    public e_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.b;
        switch (this.a) {
            case 0:
                return InvalidationTracker.a((InvalidationTracker) obj);
            default:
                MainActivity mainActivity = (MainActivity) obj;
                int i = MainActivity.TAG_NONE;
                StateValue onboardingFlag = mainActivity.currentState().onboardingFlag;
                Boolean value = Boolean.FALSE;
                // Calling getClass makes a null flag fail here, before updateState is reached.
                onboardingFlag.getClass();
                onboardingFlag.updateState(null, value);
                mainActivity.currentState().reset();
                mainActivity.startActivity(new Intent(mainActivity, OnboardingActivity.class));
                // finish() removes MainActivity after the onboarding screen is started, so back
                // does not return to it.
                mainActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
