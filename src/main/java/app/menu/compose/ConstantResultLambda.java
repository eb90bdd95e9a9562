/*
 * Zero-argument callback whose result depends only on kind: 0 gives Unit, and every other value
 * gives the object held in pd.y.b.
 */
package app.menu.compose;

public final class ConstantResultLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ConstantResultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return pd.y.b;
        }
    }
}
