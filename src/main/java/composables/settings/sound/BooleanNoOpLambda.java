package composables.settings.sound;

public final class BooleanNoOpLambda implements nc.l_2 {
    /**
     * The argument must be a non-null Boolean; anything else throws on the cast or the unboxing.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return yb.b0_2.a;
    }
}
