/*
 * Composable body, registered under key 1968599253 in BriviNoLambdas, that draws the Material 3
 * default bottom sheet drag handle unless the composer lets it skip.
 */
package app.telmetro;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragHandleSheetLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // A skipped body returns right after skipToGroupEnd, so no trace event is started or
        // ended.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1968599253, intValue, -1, "nl.talririx.fmx.composables.bottomsheet.border_crossing.ComposableSingletons$BriviNoBottomSheetKt.lambda$1968599253.<anonymous> (BriviNoBottomSheet.kt:346)");
        }
        // Default mask 31 sets the low five bits, so the five leading arguments (null, 0.0f, 0.0f,
        // null, 0L) are ignored in favour of their defaults.
        BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
