/*
 * Runs the wrapped action, then asks the focus requester to restore its previously focused child,
 * and returns Unit; because of this order, focus is restored after whatever the action changed.
 */
package app.parking.ui;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestoreFocusAction implements Function0 {
    public final FocusRequester focusRequester;
    public final Function0 action;

    public RestoreFocusAction(FocusRequester focusRequester, Function0 function0) {
        this.action = function0;
        this.focusRequester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        this.focusRequester.restoreFocusedChild();
        return Unit.INSTANCE;
    }
}
