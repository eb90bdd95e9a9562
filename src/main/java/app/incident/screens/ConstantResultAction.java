package app.incident.screens;

import kotlin.Unit;

/**
 * Every variant returns b0_2.a. variant only tells instances apart.
 */
public final class ConstantResultAction implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public ConstantResultAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
