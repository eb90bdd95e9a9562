/*
 * Holds two integer state key constants, both set to zero.
 */
package elbenia;

public final class ElbeNiaStateKeys {
    public static final int stateKeyA = 0;
    public static final int stateKeyB = 0;
}
