/*
 * Draws a PermissionBottomSheet filled with fixed sample texts for previews. It is registered in
 * BottomSheetSingletons under the same key it traces.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionSheetPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(860270781, intValue, -1, "nl.talririx.design_lib.composables.bottomsheet.ComposableSingletons$PermissionBottomSheetKt.lambda$860270781.<anonymous> (PermissionBottomSheet.kt:267)");
            }
            // The six strings go to the sheet's first six parameters in order, so reordering them
            // changes which text lands where; the false flag and the two nulls set the rest.
            PermissionBottomSheetKt.PermissionBottomSheet("Flitser 50 km/u", "Hoe laat thuis?", "Meldingen ontvangen?", "Word altijd gewaarschuwd, ook als je een andere app open hebt.", "Ja", "Misschien later", false, null, null, composer, 1797558, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
