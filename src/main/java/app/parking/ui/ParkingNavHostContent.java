/*
 * Serves as a navigation destination body. Given the animated scope, back stack entry, Composer
 * and flags, it shows ChildScreen with a back action bound to the captured NavHostController. The
 * action object is stored in the composition and rebuilt only on first composition or when the
 * controller instance changes, so recompositions hand ChildScreen the same object.
 */
package app.parking.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import iconpaths.IconHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class ParkingNavHostContent implements Function4 {
    public final NavHostController navController;

    public ParkingNavHostContent(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // Only the unboxed int is used afterwards, and only as the trace flag value.
        int intValue = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        // The trace start and end calls are both guarded by isTraceInProgress, so they are skipped
        // when no trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2020584045, intValue, -1, "nl.talririx.fmx.composables.parking.parkingGraph.<anonymous> (ParkingNavGraph.kt:626)");
        }

        NavHostController navController = this.navController;
        // This is true when a different controller instance is passed than in the previous
        // composition at this point.
        boolean changedInstance = composer.changedInstance(navController);
        Object rememberedValue = composer.rememberedValue();
        // Recreate the back action whenever the nav controller instance changes
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new androidx.activity.i_2(navController, 3);
            composer.updateRememberedValue(rememberedValue);
        }
        // ChildScreen gets flags of 0, a null third argument and the remembered back action.
        ParkingChildScreenKt.ChildScreen(0, composer, null, (Function0) rememberedValue);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
