package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import parkingsheet.ParkingBottomSheetEvent;

/**
 * Re-invokes ParkingBottomSheetContent with exactly the captured arguments, so the
 * field-to-parameter order in the call must match the function's signature.
 */
public final class ParkingBottomSheetContent implements nc.p {
    public final int $changed;
    public final int $changed1;
    public final int $default;
    public final boolean expanded;
    public final nc.a_2 onBackClick;
    public final nc.a_2 onClearClick;
    public final nc.a_2 onDismiss;
    public final ParkingBottomSheetEvent event;
    public final nc.a_2 onHistoryClick;
    public final nc.l_2 onLicensePlateChange;
    public final nc.a_2 onLocationClick;
    public final nc.a_2 onPaymentClick;
    public final nc.a_2 onSearchClick;
    public final nc.a_2 onSettingsClick;
    public final nc.a_2 onHelpClick;
    public final Modifier modifier;
    public final nc.l_2 onEventChange;
    public final NavHostController navController;

    /**
     * Parameters are in call order, not in field declaration order.
     */
    public ParkingBottomSheetContent(boolean expanded, nc.a_2 onBackClick, nc.a_2 onSearchClick, nc.a_2 onLocationClick, nc.a_2 onHistoryClick, nc.a_2 onClearClick, nc.a_2 onPaymentClick, nc.a_2 onSettingsClick, nc.a_2 onHelpClick, nc.l_2 onLicensePlateChange, nc.a_2 onDismiss, nc.l_2 onEventChange, Modifier modifier, ParkingBottomSheetEvent event, NavHostController navController, int changed, int changed1, int defaults) {
        this.expanded = expanded;
        this.onBackClick = onBackClick;
        this.onSearchClick = onSearchClick;
        this.onLocationClick = onLocationClick;
        this.onHistoryClick = onHistoryClick;
        this.onClearClick = onClearClick;
        this.onPaymentClick = onPaymentClick;
        this.onSettingsClick = onSettingsClick;
        this.onHelpClick = onHelpClick;
        this.onLicensePlateChange = onLicensePlateChange;
        this.onDismiss = onDismiss;
        this.onEventChange = onEventChange;
        this.modifier = modifier;
        this.event = event;
        this.navController = navController;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 on the first mask before updateChangedFlags forces this re-invocation to
        // recompose; the second mask passes through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        boolean expanded = this.expanded;
        nc.a_2 onBackClick = this.onBackClick;
        nc.a_2 onSearchClick = this.onSearchClick;
        nc.a_2 onLocationClick = this.onLocationClick;
        nc.a_2 onHistoryClick = this.onHistoryClick;
        nc.a_2 onClearClick = this.onClearClick;
        nc.a_2 onPaymentClick = this.onPaymentClick;
        nc.a_2 onSettingsClick = this.onSettingsClick;
        nc.a_2 onHelpClick = this.onHelpClick;
        nc.l_2 onLicensePlateChange = this.onLicensePlateChange;
        nc.a_2 onDismiss = this.onDismiss;
        nc.l_2 onEventChange = this.onEventChange;
        Modifier modifier = this.modifier;
        ParkingBottomSheetEvent event = this.event;
        NavHostController navController = this.navController;
        // The defaults mask is forwarded as captured, so omitted parameters keep their default
        // values.
        int defaults = this.$default;
        ParkingBottomSheetContentKt.ParkingBottomSheetContent(expanded, onBackClick, onSearchClick, onLocationClick, onHistoryClick, onClearClick, onPaymentClick, onSettingsClick, onHelpClick, onLicensePlateChange, onDismiss, onEventChange, modifier, event, navController, composer, changedFlags, changedFlags1, defaults);
        return yb.b0_2.a;
    }
}
