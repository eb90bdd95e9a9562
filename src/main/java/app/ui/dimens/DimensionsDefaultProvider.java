/*
 * Fallback for the dimensions local: any read with nothing provided throws.
 */
package app.ui.dimens;

public final class DimensionsDefaultProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No dimensions provided");
    }
}
