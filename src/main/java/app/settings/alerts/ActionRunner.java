package app.settings.alerts;

import app.settings.navigation.NavItem;

/**
 * Runs a stored callback: kind 0 invokes it without arguments, other kinds pass the vehicle selection item.
 */
public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.Function function;

    /**
     * Kind 0 needs function to be a Function0, and other kinds a Function1. A mismatch throws
     * ClassCastException.
     */
    public ActionRunner(kotlin.Function function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.function).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) this.function).invoke(NavItem.MyVehicle.SelectMyVehicle.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
