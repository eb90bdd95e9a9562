package app.compose.lambdas;

import yb.b0_2;

public final class ConstantSupplier implements nc.a_2 {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind, including unknown ones, returns the same b0_2.a value.
        switch (kind) {
            case 0:
                return b0_2.a;
            default:
                return b0_2.a;
        }
    }
}
