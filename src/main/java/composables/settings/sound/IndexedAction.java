/*
 * Wraps one action with an index; invoke runs the action exactly once and returns Unit, so index 0
 * and index 7 behave alike.
 */
package composables.settings.sound;

// Runs the wrapped action; both index cases do the same
public final class IndexedAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final int index;

    public IndexedAction(kotlin.jvm.functions.Function0 action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (index == 0) {
            action.invoke();
        } else {
            action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
