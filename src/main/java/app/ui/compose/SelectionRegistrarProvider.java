/*
 * Function0 that returns Unit for every kind except 1, which returns null.
 */
package app.ui.compose;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionRegistrarProvider implements Function0 {
    public final int kind;

    public SelectionRegistrarProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            // Kind 1 is the only branch that yields no object, so callers using it receive null.
            case 1:
                return null; // LocalSelectionRegistrar's default: no registrar
            default:
                return Unit.INSTANCE;
        }
    }
}
