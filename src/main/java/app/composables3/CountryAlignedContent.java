/*
 * Captures the arguments of one CountryPickerButton.CountryPickerPopup call so Compose can run it
 * again as a function of composer and flags; invoke replays the stored alignment, size, country
 * and both callbacks with the saved flags.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class CountryAlignedContent implements Function2 {

    public final Alignment alignment;
    public final long sizeValue;
    public final Country country;
    public final Function0 onClick;
    public final Function1 onChange;
    public final int changedFlags;

    public CountryAlignedContent(Alignment alignment, long sizeValue, Country country, Function0 onClick, Function1 onChange, int changedFlags) {
        this.alignment = alignment;
        this.sizeValue = sizeValue;
        this.country = country;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        long size = this.sizeValue;
        // OR-ing 1 sets the lowest changed bit, which Compose reads as a forced recomposition; for
        // example stored flags 6 become 7 before updateChangedFlags adjusts them.
        CountryPickerButton.CountryPickerPopup(this.alignment, size, this.country, this.onClick, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
