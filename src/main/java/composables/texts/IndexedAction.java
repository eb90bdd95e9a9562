/*
 * Function0 wrapper that runs the stored action and returns Unit; the constructor's phones
 * argument becomes kind.
 */
package composables.texts;

public final class IndexedAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public IndexedAction(kotlin.jvm.functions.Function0 action, int phones) {
        this.kind = phones;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The case for 0 and the default case both call action, so every kind value gives the same
        // result.
        switch (kind) {
            case 0:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
