/*
 * Lets a recompose scope repeat a BriviNoBottomSheetContentPortrait call. The constructor stores
 * the modifier, country, colours, content slot, click callback, background colour and changed
 * flags. invoke replays them with the composer it receives, and it reads and drops its int
 * argument.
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
 * Restart block for the portrait content. It reruns BriviNoBottomSheetContentPortrait with
 * exactly the captured arguments.
 */
public final class CountryFlagRecomposer implements Function2 {
    public final Modifier $modifier;
    public final Country $country;
    public final SheetColors $colors;
    /**
     * Content slot handed through to the portrait call; it is never invoked here.
     */
    public final Function2 $content;
    public final Function0 $onClick;
    public final long $backgroundColor;
    /**
     * Changed flags from the first call; invoke ORs in bit 0 (0 becomes 1, for example) before
     * updateChangedFlags.
     */
    public final int $$changed;

    public CountryFlagRecomposer(Modifier modifier, Country country, SheetColors sheetColors, Function2 function2, Function0 function0, long j2, int i) {
        this.$modifier = modifier;
        this.$country = country;
        this.$colors = sheetColors;
        this.$content = function2;
        this.$onClick = function0;
        this.$backgroundColor = j2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        BriviNoBottomSheetKt.BriviNoBottomSheetContentPortrait(this.$modifier, this.$country, this.$colors, this.$content, this.$onClick, this.$backgroundColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
