/*
 * Holds the arguments of one BriviNoBottomSheet call so that the same call can be repeated when
 * its recompose scope reruns. The composer passes itself and an int to invoke. The int is unboxed
 * and ignored, and the flags captured at construction are used in its place.
 */
package app.telmetro;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

/**
 * Restart block for BriviNoBottomSheet. It reruns the call with the captured sheet state,
 * callbacks, country and container color when its scope is invalidated.
 */
public final class BottomSheetRecomposer implements Function2 {
    public final Modifier $modifier;
    public final SheetState $sheetState;
    public final Function0 $onDismiss;
    public final Function2 $content;
    public final Country $country;
    public final long $containerColor;
    /**
     * Changed flags from the original call; invoke sets bit 0 of them before each rerun.
     */
    public final int $$changed;
    /**
     * Default-argument mask from the original call, passed back unchanged so that the same
     * parameters keep using their defaults.
     */
    public final int $$default;

    public BottomSheetRecomposer(Modifier modifier, SheetState sheetState, Function0 function0, Function2 function2, Country country, long j2, int i, int i2) {
        this.$modifier = modifier;
        this.$sheetState = sheetState;
        this.$onDismiss = function0;
        this.$content = function2;
        this.$country = country;
        this.$containerColor = j2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // ORs in bit 0 before updateChangedFlags, so captured flags 6 become 7 and the replayed
        // call is marked as forced rather than left free to skip.
        BriviNoBottomSheetKt.BriviNoBottomSheet(this.$modifier, this.$sheetState, this.$onDismiss, this.$content, this.$country, this.$containerColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
