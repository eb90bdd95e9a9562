package app.ui.dimens;

/**
 * Default for LocalDimensions: reading it with no provider present throws.
 */
public final class DimensionsDefaultProvider implements nc.a_2 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No dimensions provided");
    }
}
