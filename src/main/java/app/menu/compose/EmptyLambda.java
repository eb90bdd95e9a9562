package app.menu.compose;

/**
 * Callback with no side effects that always returns unit.
 */
public final class EmptyLambda implements nc.a_2 {

    @Override
    public final Object invoke() {
        return yb.b0_2.a;
    }
}
