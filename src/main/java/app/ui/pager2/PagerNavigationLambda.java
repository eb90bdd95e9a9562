/*
 * Lets Compose restart TelveMexCompareScreen. It stores the modifier, NavController, click
 * callback, the ProType value and the flags from the first call. Each time the composer invokes
 * it, it calls the screen again with those same values and the updated flags. Because of this, a
 * restart can only reproduce the original arguments; any new input has to reach the screen through
 * state it reads.
 */
package app.ui.pager2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import pro.ProType;

import kotlin.Unit;

public final class PagerNavigationLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final NavController navController;
    public final kotlin.jvm.functions.Function1 onClick;
    /**
     * Despite its name, this holds a single ProType, and it is passed as the fourth argument of
     * TelveMexCompareScreen.
     */
    public final ProType items;
    public final int changedFlags;

    public PagerNavigationLambda(Modifier modifier, NavController navController, kotlin.jvm.functions.Function1 onClick, ProType items, int changedFlags) {
        this.modifier = modifier;
        this.navController = navController;
        this.onClick = onClick;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Restarts TelveMexCompareScreen with the flags captured at first composition. The
        // incoming changed value is ignored, and bit 1 forces the body to run again.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments follow the field order modifier, navController, onClick, items. Changing
        // that order would hand the screen wrong values or fail the cast of the call.
        TelveMexCompareScreen.TelveMexCompareScreen(modifier, navController, onClick, items, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
