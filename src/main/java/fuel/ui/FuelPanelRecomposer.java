/*
 * Recomposition restart block for FuelSelectionBottomSheet in FuelSelectionBottomSheetKtKt. It
 * stores the modifier, click callback, close callback, active fuel type, the ProAccountState sheet
 * state, and the changed and default masks. It then replays them with the Composer passed to
 * invoke.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.sheet.ProAccountState;
import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FuelPanelRecomposer implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final FuelType activeFuelType;
    public final Modifier modifier;
    public final Function1 onClick;
    public final Function1 onClose;
    public final ProAccountState sheetState;

    /**
     * The ProAccountState parameter named sheetShape is kept in the sheetState field.
     */
    public FuelPanelRecomposer(Modifier modifier, Function1 function1, Function1 function12, FuelType fuelType, ProAccountState sheetShape, int i, int i2) {
        this.modifier = modifier;
        this.onClick = function1;
        this.onClose = function12;
        this.activeFuelType = fuelType;
        this.sheetState = sheetShape;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is added only to $$changed, so 16 becomes 17. $$default is forwarded untouched.
        FuelSelectionBottomSheetKtKt.FuelSelectionBottomSheet(this.modifier, this.onClick, this.onClose, this.activeFuelType, this.sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
