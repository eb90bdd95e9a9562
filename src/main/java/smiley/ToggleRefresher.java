/*
 * Callback that ignores its argument, calls refresh on the captured RefreshController each time it
 * is invoked, and returns Unit.
 */
package smiley;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleRefresher implements Function1 {
    public final RefreshController controller;

    public ToggleRefresher(RefreshController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        RefreshController controller = this.controller;
        controller.refresh();
        return Unit.INSTANCE;
    }
}
