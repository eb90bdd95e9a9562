/*
 * Lists four onboarding sound choices: NONE, or a speed trap, danger or jam.
 */
package app.animation2

enum class DotOnboardingSound {
    NONE,
    SPEED_TRAP,
    DANGEROUS_SITUATIONS,
    TRAFFIC_JAM,
}
