/*
 * Marker interface with no members; HiltInjectedFragment casts its generated component to it.
 */
package app.talvera.onboarding;

public interface TalveRaOnboardingComponent {
}
