/*
 * Stores a selector, a modifier, a callback and change bits, and on invoke runs one of two
 * composables with those values. Selector 0 draws the stop-parking button from this package; any
 * other value draws the header from the wrong-way-driver warning sheet. Both receive the same
 * adjusted bits and callback.
 */
package app.parking.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.warning.WrongWayDriverCustomWarningSheetContentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParkingSwitchComposable implements Function2 {
    /**
     * Only 0 is matched; every other int, negative ones included, takes the default branch.
     */
    public final int selector;
    public final Modifier modifier;
    public final Function0 content;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags first, unlike the field order, so callers must pass the
     * bits before the selector.
     */
    public ParkingSwitchComposable(int changedFlags, int selector, Modifier modifier, Function0 content) {
        this.selector = selector;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Selector 0 renders the stop button, any other value the warning header.
        switch (this.selector) {
            case 0: {
                // The adjusted bits come before the composer in this call's argument order; for
                // stored bits 0, the value passed is updateChangedFlags(1).
                ParkingTopNotificationKt.StopParkingButton(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.content);
                return Unit.INSTANCE;
            }
            default:
                // Same argument shape as the stop button, so both branches receive identical bits,
                // modifier and callback.
                WrongWayDriverCustomWarningSheetContentKt.Header(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.content);
                return Unit.INSTANCE;
        }
    }
}
