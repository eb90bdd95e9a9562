/*
 * Turns a click into a Function0 that sends one fixed action to a stored callback. The type given
 * at construction chooses the action.
 */
package content.presentation;

import app.settings.navigation.NavItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionClickHandler implements Function0 {
    // Selects which action is sent to the callback.
    public final int type;
    public final Function1 callback;

    public ActionClickHandler(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Type 0 sends the open-menu action. Every other type, negatives included, sends the
        // navigation entry item, so only 0 is special.
        switch (type) {
            case 0:
                callback.invoke(MenuAction.OpenMenuAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                callback.invoke(NavItem.Screen.Entry.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
