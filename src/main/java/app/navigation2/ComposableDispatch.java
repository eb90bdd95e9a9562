/*
 * One replay lambda serves three composables, chosen by kind. kind 0 calls
 * distanceTextAndRoadSigns, kind 1 calls ParkingCompleteIcon, and any other value calls
 * RoadChipRow. The two untyped slots first and second are cast to whatever the chosen branch
 * expects. The constructor's kind must therefore match the objects stored, or invoke fails with a
 * ClassCastException.
 */
package app.navigation2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.parking.ui.ParkingIconKt;
import reportslist.filter.RoadListKt;

import java.util.List;

/** Recompose lambda shared by several composables; {@code kind} selects which one is called. */
public final class ComposableDispatch implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector; 0 and 1 have their own cases and every other value falls to default.
     */
    public final int kind;
    /**
     * Holds a navigation state, modifier or visibility scope depending on kind.
     */
    public final Object first;
    /**
     * Holds a list or a shared transition scope depending on kind.
     */
    public final Object second;
    public final int flags;

    /**
     * Argument order differs from field order: the first int is the changed-mask and the second is
     * kind.
     */
    public ComposableDispatch(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ActivityEvents.State.NavigationState navigationState = (ActivityEvents.State.NavigationState) this.first;
                List list = (List) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same force-bit-then-update step in each branch, so every target recomposes
                // unconditionally.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NavigationViewKt.distanceTextAndRoadSigns(navigationState, list, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                SharedTransitionScope sharedTransitionScope = (SharedTransitionScope) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The icon takes the scope before the modifier, so second is passed ahead of first
                // here.
                ParkingIconKt.ParkingCompleteIcon(sharedTransitionScope, modifier, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            // Reached for kind 2 and also for any unexpected value such as -1 or 7.
            default:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) this.first;
                List list2 = (List) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RoadListKt.RoadChipRow(animatedVisibilityScope, list2, composer3, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
