/*
 * Holds one constant, STABILITY, fixed at zero, and no other members.
 */
package app.talvera.settings;

public final class OdometerSettingsStability {
    public static final int STABILITY = 0;
}
