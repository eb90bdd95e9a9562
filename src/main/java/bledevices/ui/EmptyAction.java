/*
 * A no-argument action that returns Unit for every kind with no side effects; the kind is stored
 * but changes nothing.
 */
package bledevices.ui;

public final class EmptyAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public EmptyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
