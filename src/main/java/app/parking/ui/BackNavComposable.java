/*
 * Navigation-destination body that shows the license plate management bottom sheet. It gives the
 * sheet a no-argument callback built from the NavHostController. The callback is remembered in the
 * composer, so recompositions reuse the same instance until the controller changes.
 */
package app.parking.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.ui.licenseplate.LicensePlateManagementBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class BackNavComposable implements Function4 {
    public final NavHostController navController;

    public BackNavComposable(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        Composer composer = (Composer) object3;
        int intValue = ((Integer) object4).intValue();
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) object;
        NavBackStackEntry it = (NavBackStackEntry) object2;
        // Tracing is started only while tracing is active. It is matched by the traceEventEnd
        // below under the same check, so the two stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-214460754, intValue, -1, "nl.talririx.fmx.composables.parking.parkingGraph.<anonymous> (ParkingNavGraph.kt:658)");
        }
        Modifier.Companion modifier = Modifier.Companion;
        NavHostController navHostController = navController;
        boolean changedInstance = composer.changedInstance(navHostController);
        Object function1 = composer.rememberedValue();
        // The callback is rebuilt when the controller is a different instance or when no value is
        // stored yet, as on first composition.
        if (changedInstance || function1 == Composer.Companion.getEmpty()) {
            function1 = new androidx.compose.foundation.text.z4_2(navHostController, 1);
            composer.updateRememberedValue(function1);
        }
        LicensePlateManagementBottomSheet.bottomSheet((Function0) function1, modifier, null, composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
