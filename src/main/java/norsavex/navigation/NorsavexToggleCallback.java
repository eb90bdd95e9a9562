/*
 * Function1 that unboxes its Boolean argument and passes it to setLoading on the norsavex view
 * model. A null argument throws NullPointerException on unboxing.
 */
package norsavex.navigation;

import app.norsavex.ui.NorsavexViewModel;

public final class NorsavexToggleCallback implements kotlin.jvm.functions.Function1 {
    public final NorsavexViewModel screenState;

    public NorsavexToggleCallback(NorsavexViewModel norsavexViewModel) {
        this.screenState = norsavexViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z2 = (Boolean) obj;
        this.screenState.setLoading(z2);
        return kotlin.Unit.INSTANCE;
    }
}
