/*
 * Action that stores a kind but does nothing for any kind, because both switch branches just
 * return Unit.
 */
package app.incident.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction4 implements Function0 {
    public final int kind;

    public NoOpAction4(int kind2) {
        this.kind = kind2;
    }

    @Override
    public final Object invoke() {
        int kind2 = kind;
        switch (kind2) {
            case 0:

                return Unit.INSTANCE;

            default:

                return Unit.INSTANCE;
        }
    }
}
