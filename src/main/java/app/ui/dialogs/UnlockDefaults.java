/*
 * Holds the default flags value, zero, as a compile-time constant.
 */
package app.ui.dialogs;

public final class UnlockDefaults {
    public static final int DEFAULT_FLAGS = 0;
}
