/*
 * Mutable holder for an integer count that starts at zero.
 */
package app.mcumgr;

public final class RetryCounter {
    public int count;
}
