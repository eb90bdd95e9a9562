package app.incident.screens;

import yb.b0_2;

/**
 * Every variant returns b0_2.a. variant only tells instances apart.
 */
public final class ConstantResultAction implements nc.a_2 {
    public final int variant;

    public ConstantResultAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return b0_2.a;
            case 1:
                return b0_2.a;
            default:
                return b0_2.a;
        }
    }
}
