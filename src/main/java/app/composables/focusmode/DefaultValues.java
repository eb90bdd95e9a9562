/*
 * Holds only a $stable constant set to 0 and no other members.
 */
package app.composables.focusmode;

public final class DefaultValues {
    public static final int $stable = 0;
}
