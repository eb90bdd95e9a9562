package billing.dialog;

import functions2.a_2;

import yb.b0_2;

/**
 * Click handler that runs the primary action only for certain response codes. The fallback runs in
 * every case.
 */
public final class ConditionalActionRunner implements a_2 {
    public final Integer $actionType;
    public final a_2 $fallback;
    public final a_2 $primary;

    public ConditionalActionRunner(Integer actionType, a_2 primary, a_2 fallback) {
        this.$actionType = actionType;
        this.$primary = primary;
        this.$fallback = fallback;
    }

    @Override
    public final Object invoke() {
        // A null actionType throws NullPointerException when unboxed here.
        int actionType = this.$actionType;
        a_2 primary = this.$primary;
        a_2 fallback = this.$fallback;
        // Only these response codes run the primary action before the fallback
        if (actionType == -1 || actionType == 1 || actionType == 3 || actionType == 12) {
            // Primary always runs before fallback, never after it.
            primary.invoke();
            fallback.invoke();
        } else {
            fallback.invoke();
        }
        return b0_2.a;
    }
}
