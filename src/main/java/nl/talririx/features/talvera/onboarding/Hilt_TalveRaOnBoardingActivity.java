package nl.talririx.features.talvera.onboarding;

import androidx.viewbinding.ViewBinding;

import app.talvera.onboarding.ContextAvailableListener;
import app.talvera.onboarding.TalveRaActivityInjector;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

/**
 * Base activity that runs member injection for TalveRaOnBoardingActivity. The cast in inject()
 * means it only works when the concrete subclass is that activity.
 */
public abstract class Hilt_TalveRaOnBoardingActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {

    public boolean injected = false;

    public Hilt_TalveRaOnBoardingActivity() {
        addOnContextAvailableListener(
                new ContextAvailableListener(this, 0));
    }

    /**
     * Idempotent: the flag is set before injecting, so later calls do nothing even if the first
     * injection threw.
     */
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((TalveRaActivityInjector) generatedComponent()).inject((TalveRaOnBoardingActivity) this);
        }
    }
}
