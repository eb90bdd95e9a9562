package app.galvivio;

public final class EmptyResultSupplier implements nc.a_2 {
    @Override
    public final Object invoke() {
        return yb.b0_2.a;
    }
}
