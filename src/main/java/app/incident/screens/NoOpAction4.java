package app.incident.screens;

import functions2.a_2;
import yb.b0_2;

public final class NoOpAction4 implements a_2 {
    public final int kind;

    public NoOpAction4(int kind2) {
        this.kind = kind2;
    }

    @Override
    public final Object invoke() {
        int kind2 = kind;
        // Every kind, known or not, returns b0_2.a without side effects.
        switch (kind2) {
            case 0:

                return b0_2.a;

            default:

                return b0_2.a;
        }
    }
}
