package app.menu.compose;

/**
 * Kind 0 returns unit, and every other kind returns the same fixed value.
 */
public final class ConstantResultLambda implements nc.a_2 {
    public final int kind;

    public ConstantResultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return yb.b0_2.a;
            default:
                return pd.y.b;
        }
    }
}
