/*
 * Action that navigates to SettingsRoute when kind is 0, using the payload as the nav controller,
 * and otherwise runs the payload as a Function0.
 */
package norsavex.navigation;

import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;

import routes.SettingsRoute;

public final class NorsavexPopDispatchAction implements kotlin.jvm.functions.Function0 {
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
                return kotlin.Unit.INSTANCE;
            // For any kind other than 0, the wrapped Function0 runs again on every invoke.
            default:
                ((kotlin.jvm.functions.Function0) this.payload).invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
