/*
 * Recomposition restart block for FuelPriceText in FuelTexts. It keeps the modifier, the text size
 * as a long, the font weight, the fuel and both flag masks from the first call.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import fuel.model.Fuel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FuelTextRecomposer implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final FontWeight fontWeight;
    public final Fuel fuel;
    public final Modifier modifier;
    public final long textSize;

    public FuelTextRecomposer(Modifier modifier, long j, FontWeight fontWeight, Fuel fuel, int i, int i2) {
        this.modifier = modifier;
        this.textSize = j;
        this.fontWeight = fontWeight;
        this.fuel = fuel;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Compose supplies the Composer and an int that is dropped. $$changed gets bit 0 set, so 8
        // becomes 9, while $$default passes through unchanged.
        FuelTexts.FuelPriceText(this.modifier, this.textSize, this.fontWeight, this.fuel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
