/*
 * Repeats a startParkingContent call with the stored modifier and change bits. invoke receives the
 * Composer, ignores the changed argument beyond its cast, and forwards the adjusted bits.
 */
package app.parking.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParkingModifierComposable implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public ParkingModifierComposable(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is OR-ed in as the force flag, so stored bits 4 become 5 before updateChangedFlags
        // normalises them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ParkingTopNotificationKt.startParkingContent(this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
