/*
 * Holds one integer constant, stabilityParameters, fixed at 0.
 */
package settings;

public final class StabilityConstants {
    public static final int stabilityParameters = 0;
}
