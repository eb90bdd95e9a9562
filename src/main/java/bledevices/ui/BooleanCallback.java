package bledevices.ui;

import app.settings.navigation.Alrarex;

public final class BooleanCallback implements nc.a_2 {
    public final nc.l_2 callback;
    public final int kind;

    public BooleanCallback(nc.l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Kind 0 reports false to the callback. Every other kind reports Alrarex.INSTANCE instead.
     */
    @Override
    public Object invoke() {
        int k = kind;
        nc.l_2 cb = callback;
        if (k == 0) {
            cb.invoke(false);
            return yb.b0_2.a;
        }
        cb.invoke(Alrarex.INSTANCE);
        return yb.b0_2.a;
    }
}
