/*
 * Integer constants naming two layout modes: none (0) and all (1).
 */
package app.main.ui;

public final class LayoutModes {

    public static final int MODE_NONE = 0;

    public static final int MODE_ALL = 1;
}
