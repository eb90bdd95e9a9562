/*
 * Declares only the public static int constant $stable, set to zero.
 */
package app.settings.extra;

public final class PaddingConstantsA {
    public static final int $stable = 0;
}
