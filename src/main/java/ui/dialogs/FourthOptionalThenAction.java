/*
 * Chains two actions: the nullable first runs if present, then second runs unconditionally and
 * must be non-null, since nothing checks it.
 */
package ui.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FourthOptionalThenAction implements Function0 {
    public final Function0 first;
    public final Function0 second;

    public FourthOptionalThenAction(Function0 first, Function0 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Function0 firstInvoke = this.first;
        if (firstInvoke != null) {
            firstInvoke.invoke();
        }

        // Always reached, even when first is null.
        this.second.invoke();
        return Unit.INSTANCE;
    }
}
