/*
 * Declares the injection entry point for a TalveRaOnBoardingActivity instance.
 */
package app.talvera.onboarding;

import nl.talririx.features.talvera.onboarding.TalveRaOnBoardingActivity;

public interface TalveRaActivityInjector {
    void inject(TalveRaOnBoardingActivity target);
}
