package app.feature.payment;

/**
 * Holds a single int constant, NO_FLAGS, whose value is zero.
 */
public final class ConstantHolderK {

    public static final int NO_FLAGS = 0;
}
