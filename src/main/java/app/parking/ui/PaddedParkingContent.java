/*
 * Acts as a navigation destination body that takes four arguments: the animated scope, the back
 * stack entry, a Composer and an Integer of flags. The screen gets a modifier padded by the
 * captured PaddingValues, the captured content callback, and a BooleanCallback bound to the
 * parking view model. The callback is stored in the composition so recompositions reuse the same
 * object.
 */
package app.parking.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;

import iconpaths.IconHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import norsavex.ui.ActivateCompleteScreenKt;
import norsavex.ui.NorsavexState;

/**
 * Navigation destination that shows ActivateCompleteScreen inside the captured padding, with the
 * Feature norsavex state.
 */
final public class PaddedParkingContent implements Function4 {
    public final PaddingValues paddingValues;
    public final Function0 content;
    public final ParkingBottomSheetViewModel parkingState;

    public PaddedParkingContent(PaddingValues paddingValues, Function0 function0, ParkingBottomSheetViewModel parkingBottomSheetViewModel) {
        this.paddingValues = paddingValues;
        this.content = function0;
        this.parkingState = parkingBottomSheetViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The returned int is used only as the flag value for the trace event below.
        int intValue = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(164610574, intValue, -1, "nl.talririx.fmx.composables.parking.parkingSubGraph.<anonymous> (ParkingSubGraph.kt:556)");
        }

        Modifier modifier = PaddingKt.padding(Modifier.Companion, this.paddingValues);
        // The screen is always shown in the Parking state, whatever the back stack entry carries.
        NorsavexState.Parking state = NorsavexState.Parking.INSTANCE;
        ParkingBottomSheetViewModel parkingState = this.parkingState;
        // changedInstance is true when the view model is a different instance from the one seen
        // here in the previous composition. That, or an empty slot on first composition, triggers
        // the rebuild below.
        boolean changedInstance = composer.changedInstance(parkingState);
        Object rememberedValue = composer.rememberedValue();
        // Recreate the event handler whenever the view model instance changes
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new BooleanCallback(parkingState);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 function1 = (Function1) rememberedValue;

        // The content callback is passed through as captured, while the function1 argument is the
        // remembered callback, so it stays the same object until the view model changes.
        ActivateCompleteScreenKt.ActivateCompleteScreen(modifier, this.content, function1, state, composer, 3072, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
