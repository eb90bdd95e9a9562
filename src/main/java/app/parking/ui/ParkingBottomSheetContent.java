/*
 * Captures all the arguments of a ParkingBottomSheetContent call so the Compose runtime can run
 * that call again on recomposition. The constructor stores fifteen UI arguments: the expanded
 * flag, the click and change callbacks, the modifier, the event and the NavHostController. It also
 * stores two change masks and a defaults mask. invoke receives a Composer and repeats the same
 * call through ParkingBottomSheetContentKt, adjusting only the change masks. Because every field
 * is final, every recomposition of this scope uses the values from when it was created.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import parkingsheet.ParkingBottomSheetEvent;

public final class ParkingBottomSheetContent implements kotlin.jvm.functions.Function2 {
    /**
     * This is the change mask for the first group of parameters; invoke adjusts it before passing
     * it on.
     */
    public final int $changed;
    /**
     * This is the change mask for the parameters beyond the first group; it is passed through
     * updateChangedFlags unchanged.
     */
    public final int $changed1;
    /**
     * Records which parameters use their defaults; invoke passes it through as it is.
     */
    public final int $default;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final kotlin.jvm.functions.Function0 onClearClick;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final ParkingBottomSheetEvent event;
    public final kotlin.jvm.functions.Function0 onHistoryClick;
    public final kotlin.jvm.functions.Function1 onLicensePlateChange;
    public final kotlin.jvm.functions.Function0 onLocationClick;
    public final kotlin.jvm.functions.Function0 onPaymentClick;
    public final kotlin.jvm.functions.Function0 onSearchClick;
    public final kotlin.jvm.functions.Function0 onSettingsClick;
    public final kotlin.jvm.functions.Function0 onHelpClick;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onEventChange;
    public final NavHostController navController;

    /**
     * Takes the arguments in the same order that
     * ParkingBottomSheetContentKt.ParkingBottomSheetContent expects them. Keep the two in step if
     * either signature changes.
     */
    public ParkingBottomSheetContent(boolean expanded, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onSearchClick, kotlin.jvm.functions.Function0 onLocationClick, kotlin.jvm.functions.Function0 onHistoryClick, kotlin.jvm.functions.Function0 onClearClick, kotlin.jvm.functions.Function0 onPaymentClick, kotlin.jvm.functions.Function0 onSettingsClick, kotlin.jvm.functions.Function0 onHelpClick, kotlin.jvm.functions.Function1 onLicensePlateChange, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onEventChange, Modifier modifier, ParkingBottomSheetEvent event, NavHostController navController, int changed, int changed1, int defaults) {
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
        // OR-ing in 1 forces the lowest bit before updateChangedFlags; for example, a stored mask
        // of 0x10 goes in as 0x11.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        boolean expanded = this.expanded;
        kotlin.jvm.functions.Function0 onBackClick = this.onBackClick;
        kotlin.jvm.functions.Function0 onSearchClick = this.onSearchClick;
        kotlin.jvm.functions.Function0 onLocationClick = this.onLocationClick;
        kotlin.jvm.functions.Function0 onHistoryClick = this.onHistoryClick;
        kotlin.jvm.functions.Function0 onClearClick = this.onClearClick;
        kotlin.jvm.functions.Function0 onPaymentClick = this.onPaymentClick;
        kotlin.jvm.functions.Function0 onSettingsClick = this.onSettingsClick;
        kotlin.jvm.functions.Function0 onHelpClick = this.onHelpClick;
        kotlin.jvm.functions.Function1 onLicensePlateChange = this.onLicensePlateChange;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        kotlin.jvm.functions.Function1 onEventChange = this.onEventChange;
        Modifier modifier = this.modifier;
        ParkingBottomSheetEvent event = this.event;
        NavHostController navController = this.navController;
        int defaults = this.$default;
        // Calls the composable again with the captured values and the current Composer, so the
        // redrawn sheet matches its last inputs.
        ParkingBottomSheetContentKt.ParkingBottomSheetContent(expanded, onBackClick, onSearchClick, onLocationClick, onHistoryClick, onClearClick, onPaymentClick, onSettingsClick, onHelpClick, onLicensePlateChange, onDismiss, onEventChange, modifier, event, navController, composer, changedFlags, changedFlags1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
