package app.menu.compose;

import ui.list.adapters.ListItemAdapter;

/**
 * Kinds 0 and 1 return unit. Every other kind returns a new ListItemAdapter on each call.
 */
public final class DefaultResultLambda implements nc.a_2 {
    public final int kind;

    public DefaultResultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return yb.b0_2.a;
            case 1:
                return yb.b0_2.a;
            default:
                return new ListItemAdapter();
        }
    }
}
