/*
 * Holds only a $stable constant equal to 0, with no other members.
 */
package smiley;

public final class LayoutDefaults {
    public static final int $stable = 0;
}
