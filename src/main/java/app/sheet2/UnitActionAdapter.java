package app.sheet2;

import yb.b0_2;

public final class UnitActionAdapter implements nc.a_2 {
    public final /* synthetic */ nc.a_2 $onHidden;

    public UnitActionAdapter(nc.a_2 function0) {
        this.$onHidden = function0;
    }

    /**
     * Runs the wrapped action, discards its result and always returns unit.
     */
    @Override
    public final Object invoke() {
        this.$onHidden.invoke();
        return b0_2.a;
    }
}
