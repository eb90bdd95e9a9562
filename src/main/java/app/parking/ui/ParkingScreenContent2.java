/*
 * Recomposition callback for ParkingBottomSheet. It stores all seventeen arguments of one call
 * plus that call's two changed-flag words. On invocation it repeats the call with those values and
 * the composer it receives. Since the fields are fixed at construction, a rerun never sees newer
 * arguments than the original call had.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import bottomsheet.SheetStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParkingScreenContent2 implements Function2 {
    public final ParkingBottomSheetViewModel.ParkingBottomSheetState $screenConfig;
    public final boolean $isLoading;
    public final boolean $isVisible;
    public final Modifier $modifier;
    public final NavHostController $navController;
    public final Function0 $onAddLicensePlate;
    public final Function0 $onBack;
    public final Function1 $onConfirm;
    public final Function1 $onDismiss;
    public final Function0 $onHistoryClick;
    public final Function0 $onLicensePlateClick;
    public final Function0 $onRetry;
    public final Function0 $onSessionClick;
    public final Function1 $onSelect;
    public final Function0 $onTariffClick;
    public final boolean $showNorsavex;
    public final SheetStateHolder $sheetStateHolder;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameters are stored so the rerun can pass them straight back in ParkingBottomSheet's
     * order. A parameter added there needs a matching field and the same position here.
     */
    public ParkingScreenContent2(Modifier $modifier, ParkingBottomSheetViewModel.ParkingBottomSheetState $screenConfig,
            NavHostController $navController, Function0 $onBack, Function1 $onSelect, Function1 $onConfirm,
            Function0 $onTariffClick, Function0 $onLicensePlateClick, Function0 $onSessionClick,
            Function0 $onHistoryClick, Function1 $onDismiss, boolean $showNorsavex, Function0 $onAddLicensePlate,
            Function0 $onRetry, boolean $isLoading, boolean $isVisible, SheetStateHolder $sheetStateHolder,
            int $$changed, int $$changed1) {
        this.$modifier = $modifier;
        this.$screenConfig = $screenConfig;
        this.$navController = $navController;
        this.$onBack = $onBack;
        this.$onSelect = $onSelect;
        this.$onConfirm = $onConfirm;
        this.$onTariffClick = $onTariffClick;
        this.$onLicensePlateClick = $onLicensePlateClick;
        this.$onSessionClick = $onSessionClick;
        this.$onHistoryClick = $onHistoryClick;
        this.$onDismiss = $onDismiss;
        this.$showNorsavex = $showNorsavex;
        this.$onAddLicensePlate = $onAddLicensePlate;
        this.$onRetry = $onRetry;
        this.$isLoading = $isLoading;
        this.$isVisible = $isVisible;
        this.$sheetStateHolder = $sheetStateHolder;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Only the first flag word gets its low bit set before updateChangedFlags, while the
        // second is adjusted as stored. The composer's own int is ignored, and swapping the two
        // words would change what the callee sees.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        ParkingBottomSheetKt.ParkingBottomSheet($modifier, $screenConfig, $navController, $onBack, $onSelect, $onConfirm, $onTariffClick, $onLicensePlateClick, $onSessionClick, $onHistoryClick, $onDismiss, $showNorsavex, $onAddLicensePlate, $onRetry, $isLoading, $isVisible, $sheetStateHolder, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
