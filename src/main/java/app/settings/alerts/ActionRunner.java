package app.settings.alerts;

import app.settings.navigation.NavItem;

/**
 * Runs a stored callback: kind 0 invokes it without arguments, other kinds pass the vehicle selection item.
 */
public final class ActionRunner implements nc.a_2 {
    public final int kind;
    public final yb.g_2 function;

    /**
     * Kind 0 needs function to be an nc.a_2, and other kinds an nc.l_2. A mismatch throws
     * ClassCastException.
     */
    public ActionRunner(yb.g_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((nc.a_2) this.function).invoke();
                return yb.b0_2.a;
            default:
                ((nc.l_2) this.function).invoke(NavItem.MyVehicle.SelectMyVehicle.INSTANCE);
                return yb.b0_2.a;
        }
    }
}
