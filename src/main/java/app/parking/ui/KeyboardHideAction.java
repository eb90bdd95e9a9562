/*
 * Wraps a handler so that the wrapped action runs first and the software keyboard is hidden
 * afterwards; returns Unit.
 */
package app.parking.ui;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeyboardHideAction implements Function0 {
    public final Function0 action;
    public final SoftwareKeyboardController keyboardController;

    public KeyboardHideAction(Function0 function0, SoftwareKeyboardController softwareKeyboardController) {
        this.action = function0;
        this.keyboardController = softwareKeyboardController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // If the action throws, the keyboard is not hidden.
        this.action.invoke();
        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        // A null controller is allowed; in that case only the action runs and nothing is hidden.
        if (softwareKeyboardController != null) {
            softwareKeyboardController.hide();
        }
        return Unit.INSTANCE;
    }
}
