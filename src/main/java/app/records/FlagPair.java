/*
 * Holds an int and a boolean, both fixed at construction.
 */
package app.records;

public final class FlagPair {
    public final int value;
    public final boolean flag;
    public FlagPair(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
