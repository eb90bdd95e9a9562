package app.onboarding;

/**
 * Injector of OnboardingActivity, which has no injected fields.
 */
public interface OnboardingActivity_GeneratedInjector {
}
