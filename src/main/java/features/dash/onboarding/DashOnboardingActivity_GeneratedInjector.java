package features.dash.onboarding;

/**
 * Injector of DashOnboardingActivity, which has no injected fields.
 */
public interface DashOnboardingActivity_GeneratedInjector {
}
