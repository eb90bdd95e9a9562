/*
 * Adapts a one-argument callback to NorsavexViewModel.setLoading. The argument is unboxed as
 * Boolean, so null throws NullPointerException and any other type throws ClassCastException.
 */
package norsavex.navigation;

import app.norsavex.ui.NorsavexViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardBooleanAction implements Function1 {
    public final NorsavexViewModel controller;

    public ForwardBooleanAction(NorsavexViewModel norsavexViewModel) {
        this.controller = norsavexViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.controller.setLoading(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
