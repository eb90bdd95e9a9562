/*
 * Runs one or two callbacks depending on a saved response code: for the listed codes the primary
 * action runs and then the fallback, and for every other code only the fallback runs.
 */
package billing.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConditionalActionRunner implements Function0 {
    public final Integer $actionType;
    public final Function0 $fallback;
    public final Function0 $primary;

    public ConditionalActionRunner(Integer actionType, Function0 primary, Function0 fallback) {
        this.$actionType = actionType;
        this.$primary = primary;
        this.$fallback = fallback;
    }

    @Override
    public final Object invoke() {
        // Auto-unboxing here means a null actionType throws NullPointerException before either
        // callback runs.
        int actionType = this.$actionType;
        Function0 primary = this.$primary;
        Function0 fallback = this.$fallback;
        // Only these response codes run the primary action before the fallback
        if (actionType == -1 || actionType == 1 || actionType == 3 || actionType == 12) {
            primary.invoke();
            fallback.invoke();
        } else {
            // Any code outside the four listed, e.g. 0 or 7, skips the primary action entirely.
            fallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
