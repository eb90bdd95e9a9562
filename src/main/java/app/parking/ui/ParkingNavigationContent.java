/*
 * Restart callback that composes the parking onboarding bottom sheet again with the values
 * captured from the previous call. The composer comes in as the first argument. The captured
 * modifier, navigation controller, enabled flag, two actions and sheet state are forwarded
 * unchanged.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import bottomsheet.SheetStateHolder;

public final class ParkingNavigationContent implements Function2 {
    public final boolean $enabled;
    public final Modifier $modifier;
    public final NavHostController $navController;
    public final Function0 $onFirstAction;
    public final Function0 $onSecondAction;
    public final SheetStateHolder $state;
    public final int $changed;

    public ParkingNavigationContent(Modifier modifier, NavHostController navHostController, boolean z, Function0 function0, Function0 function02, SheetStateHolder sheetStateHolder, int i) {
        this.$modifier = modifier;
        this.$navController = navHostController;
        this.$enabled = z;
        this.$onFirstAction = function0;
        this.$onSecondAction = function02;
        this.$state = sheetStateHolder;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs in the low bit before updateChangedFlags, so a captured mask of 6 becomes 7; the
        // adjusted mask is what the sheet receives.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ParkingOnboardingBottomSheetKt.ParkingOnboardingBottomSheet(this.$modifier, this.$navController, this.$enabled, this.$onFirstAction, this.$onSecondAction, this.$state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
