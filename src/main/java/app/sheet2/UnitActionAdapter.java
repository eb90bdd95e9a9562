/*
 * Function0 that runs a wrapped Function0 and then returns Unit.INSTANCE, discarding whatever the
 * wrapped action returned.
 */
package app.sheet2;

import kotlin.Unit;

public final class UnitActionAdapter implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onHidden;

    public UnitActionAdapter(kotlin.jvm.functions.Function0 function0) {
        this.$onHidden = function0;
    }

    @Override
    public final Object invoke() {
        this.$onHidden.invoke();
        return Unit.INSTANCE;
    }
}
