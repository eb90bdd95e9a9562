/*
 * Composable body that renders the exit bottom sheet and hands it the activity's main view model.
 * When the composer is allowed to skip, the group is skipped and the previous output stays in
 * place.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import exit.ExitAlertSheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.activities.main.MainActivity;

public final class ExitDialogLambda implements Function2 {

    public final MainActivity activity;

    public ExitDialogLambda(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = MainActivity.TAG_NONE;
        // Runs the body unless the composer may skip this group
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2027827516, intValue, -1,
                        "nl.talririx.fmx.activities.main.MainActivity.setUpExitDialogView.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:971)");
            }
            // null is passed for the first parameter, and the trailing 1 tells the callee to use
            // that parameter's default.
            ExitAlertSheets.exitBottomSheet(null, this.activity.getMainViewModel(), composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
