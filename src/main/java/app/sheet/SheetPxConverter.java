/*
 * Lazy size converter: each call reads a Dp from the provider and converts it to pixels with the
 * current density, for example 16 dp at density 2.5 gives 40 px.
 */
package app.sheet;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public final class SheetPxConverter implements Function0 {
    public final Function0 dpProvider;
    public final Density density;

    public SheetPxConverter(final Function0 dpProvider, final Density density) {
        this.density = density;
        this.dpProvider = dpProvider;
    }

    @Override
    public final Object invoke() {
        float value = ((Dp) this.dpProvider.invoke()).unbox_impl();
        return this.density.toPx_0680j_4(value);
    }
}
