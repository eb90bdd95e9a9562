/*
 * Condition whose isMet returns true on every call.
 */
package app.listeners;

public final class AlwaysTrueCondition implements Condition {
    @Override
    public final boolean isMet() {
        return true;
    }
}
