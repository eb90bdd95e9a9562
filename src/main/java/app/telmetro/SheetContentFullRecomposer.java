/*
 * Restart block that replays BriviNoBottomSheetContent with its captured modifier, country,
 * colours, content slot, click callback, background colour and both flag ints. invoke uses the
 * composer it is given and ignores its int argument.
 */
package app.telmetro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.progress.CitsBaseUrlKt.SheetColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

/**
 * Restart block for BriviNoBottomSheetContent. It holds both a content slot and a click
 * callback.
 */
public final class SheetContentFullRecomposer implements Function2 {
    public final int $$changed;
    /**
     * Default mask from the first call, passed back unchanged.
     */
    public final int $$default;
    public final SheetColors $colors;
    public final Function2 $content;
    public final Country $country;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final long $backgroundColor;

    public SheetContentFullRecomposer(Modifier modifier, Country country, SheetColors sheetColors, Function2 function2, Function0 function0, long j2, int i, int i2) {
        this.$modifier = modifier;
        this.$country = country;
        this.$colors = sheetColors;
        this.$content = function2;
        this.$onClick = function0;
        this.$backgroundColor = j2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // Only bit 0 of the changed flags is set (8 becomes 9, for example), and the default mask
        // is not updated.
        BriviNoBottomSheetKt.BriviNoBottomSheetContent(this.$modifier, this.$country, this.$colors, this.$content, this.$onClick, this.$backgroundColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
