/*
 * Captures the arguments of a BriviNoBottomSheetContentLandscape call so that the same call can be
 * rerun when its recompose scope is invalidated. invoke takes the composer, discards the int it is
 * given, and passes the captured changed flags with bit 0 set.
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

public final class CountryContentRecomposer implements Function2 {
    public final Modifier $modifier;
    public final Country $country;
    public final SheetColors $colors;
    public final Function0 $onDismiss;
    public final long $backgroundColor;
    /**
     * No default mask is kept, because the landscape call takes only a changed-flags int.
     */
    public final int $$changed;

    public CountryContentRecomposer(Modifier modifier, Country country, SheetColors sheetColors, Function0 function0, long j2, int i) {
        this.$modifier = modifier;
        this.$country = country;
        this.$colors = sheetColors;
        this.$onDismiss = function0;
        this.$backgroundColor = j2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The captured dismiss callback goes into the fourth argument slot, and the colours and
        // flags all come from the original call, not from the rerun.
        BriviNoBottomSheetKt.BriviNoBottomSheetContentLandscape(this.$modifier, this.$country, this.$colors, this.$onDismiss, this.$backgroundColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
