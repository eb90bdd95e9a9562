/*
 * Holds one constant, STABILITY, fixed at zero, and nothing else.
 */
package app.talvera.settings;

public final class PrivacySettingsStability {
    public static final int STABILITY = 0;
}
