/*
 * Inert callback: the stored variant selects a branch, but both branches return Unit and do
 * nothing else, so the variant has no effect.
 */
package app.incident.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    public final int variant;

    public EmptyUnitAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
