/*
 * Composable body that draws a close icon button sized from the theme's medium size token. It
 * reads Dimensions from the LocalDimensions composition local, builds the size modifier, and
 * remembers a ClickAction that wraps the onClose callback and the fuel type. The same click
 * handler is reused until either input changes. The button draws its icon from FuelCloseIconKt.
 */
package fuel.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.licenseplate.ClickAction;
import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FuelIconButtonContent implements Function2 {
    public final FuelType $fuelType;
    public final Function1 $onClose;

    public FuelIconButtonContent(Function1 function1, FuelType fuelType) {
        this.$onClose = function1;
        this.$fuelType = fuelType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Runs the body unless the low two bits of the flags equal 2. For flags 2, (2 & 3) == 2,
        // so false is passed and the composer may skip to the group end. For flags 3, true is
        // passed.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            boolean traceInProgress = ComposerKt.isTraceInProgress();
            // Used as the key when the fuel type is null, so the change check below still compares
            // an int. No enum ordinal is negative.
            int noFuelType = -1;
            if (traceInProgress) {
                ComposerKt.traceEventStart(-148815540, i, -1, "nl.talririx.controllers.activities.fuel.composables.FuelSelectionBottomSheet.<anonymous>.<anonymous>.<anonymous> (FuelSelectionBottomSheet.kt:68)");
            }
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            // Reading the dimensions through the composer subscribes this body to LocalDimensions,
            // so a new value there recomposes the button.
            Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier modifierSizeModifier = DimensionModifiers.sizeModifier(dimensions, companion);
            Function1 function1 = this.$onClose;
            boolean changed = composer.changed(function1);
            FuelType fuelType = this.$fuelType;
            // Both inputs are checked because the handler captures onClose and the fuel type. The
            // ordinal is compared rather than the object, with null mapped to -1.
            boolean zChanged = changed | composer.changed(fuelType != null ? fuelType.ordinal() : noFuelType);
            Object objRememberedValue = composer.rememberedValue();
            // A new ClickAction is created only when an input changed or nothing has been
            // remembered yet, which the Empty sentinel marks. Otherwise the stored handler is
            // reused.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ClickAction(1, fuelType, function1);
                composer.updateRememberedValue(objRememberedValue);
            }
            IconButtonKt.IconButton((Function0) objRememberedValue, modifierSizeModifier, false, null, null, null, (Function2) FuelCloseIconKt.getFuelCloseIcon(), composer, 1572864, 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
