package androidx.compose.runtime;

import app.settings.navigation.NavItem;

import yb.b0_2;

public final class n0 implements nc.a_2 {
    public final int kind;
    public final Object target;

    public n0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Recomposer.f((Recomposer) this.target);
            case 1:
                // A null action is allowed and simply skipped; both paths return the same value.
                nc.a_2 function0 = (nc.a_2) this.target;
                if (function0 != null) {
                    function0.invoke();
                    return b0_2.a;
                }
                return b0_2.a;
            default:
                // The state's current value is read on every call. A value that is not a NavItem
                // throws ClassCastException.
                return ((NavItem) ((State) this.target).getValue()).getTitleRes();
        }
    }
}
