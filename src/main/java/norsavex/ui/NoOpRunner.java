package norsavex.ui;

import functions2.a_2;

import yb.b0_2;

/** No-op callback; every index value returns Unit. */
public final class NoOpRunner implements a_2 {
    public final int index;

    public NoOpRunner(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int idx = index;
        // Every index value returns b0_2.a with no side effect.
        switch (idx) {
            case 0: { return b0_2.a; }
            default: { return b0_2.a; }
        }
    }
}
