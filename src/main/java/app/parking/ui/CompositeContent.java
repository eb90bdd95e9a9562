/*
 * Holds the arguments of one ParkingOnboardingPage call and replays that call each time it is
 * invoked with a Composer and an Integer, then returns Unit.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CompositeContent implements Function2 {
    public final Modifier modifier;
    public final int itemCount;
    public final boolean isSelected;
    public final int titleRes;
    public final int changedFlags;

    public CompositeContent(Modifier modifier, int itemCount, boolean isSelected, int titleRes, int changedFlags) {
        this.modifier = modifier;
        this.itemCount = itemCount;
        this.isSelected = isSelected;
        this.titleRes = titleRes;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The captured flags get their lowest bit set before updateChangedFlags, so a captured 6
        // goes in as 7.
        ParkingOnboardingScreenKt.ParkingOnboardingPage(this.modifier, this.itemCount, this.isSelected, this.titleRes, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
