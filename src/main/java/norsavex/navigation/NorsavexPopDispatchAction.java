package norsavex.navigation;

import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;

import routes.SettingsRoute;

/**
 * Kind 0 needs a NavHostController payload and opens settings. Other kinds need a callback that
 * takes no arguments and simply invoke it.
 */
public final class NorsavexPopDispatchAction implements nc.a_2 {
    public final int kind;
    public final Object payload;

    public NorsavexPopDispatchAction(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavControllerKt.navigateSafelyToRoute((NavHostController) this.payload, SettingsRoute.INSTANCE, null);
                return yb.b0_2.a;
            default:
                ((nc.a_2) this.payload).invoke();
                return yb.b0_2.a;
        }
    }
}
