/*
 * Holds a single shared constant, DEFAULT_STABILITY, fixed at 0.
 */
package exit;

public final class ExitDefaults {

    public static final int DEFAULT_STABILITY = 0;

}
