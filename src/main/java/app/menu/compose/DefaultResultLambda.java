/*
 * Zero-argument callback chosen by kind: 0 and 1 both return Unit. Any other value builds and
 * returns a fresh ListItemAdapter on every call, so callers never share one.
 */
package app.menu.compose;

import ui.list.adapters.ListItemAdapter;

public final class DefaultResultLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DefaultResultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                return new ListItemAdapter();
        }
    }
}
