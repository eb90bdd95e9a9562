/*
 * Holds a single compile-time constant index, zero, which is inlined at every use.
 */
package bledevices.ui;

public final class DefaultFlags {
    public static final int defaultIndex = 0;
}
