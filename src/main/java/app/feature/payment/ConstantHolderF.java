package app.feature.payment;

/**
 * Holds two int constants, NO_FLAGS and NO_LIMIT, both zero.
 */
public final class ConstantHolderF {

    public static final int NO_FLAGS = 0;
    public static final int NO_LIMIT = 0;
}
