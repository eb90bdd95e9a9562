/*
 * Combines two no-argument actions into one. Their return values are dropped and Unit is returned.
 */
package app.parking.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Runs the two actions one after the other.
public final class SequentialAction implements Function0 {
    public final Function0 firstAction;
    public final Function0 secondAction;

    public SequentialAction(Function0 function0, Function0 function02) {
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke() {
        // If the first action throws, the second never runs.
        this.firstAction.invoke();
        this.secondAction.invoke();
        return Unit.INSTANCE;
    }
}
