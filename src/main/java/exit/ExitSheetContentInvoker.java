/*
 * Composable content lambda that renders exitBottomSheetContent with the captured mode, action
 * callback and permission flag, or skips the group when the composer reports no change. Unlike
 * ExitSheetInvoker, it passes a null modifier and fixed flag values rather than stored ones. It
 * also checks the changed argument it receives.
 */
package exit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExitSheetContentInvoker implements Function2 {

    public final ExitMode mode;
    public final Function1 onAction;
    public final boolean hasPermissionProvider;

    public ExitSheetContentInvoker(
            ExitMode mode,
            Function1 onAction,
            boolean hasPermissionProvider
    ) {
        this.mode = mode;
        this.onAction = onAction;
        this.hasPermissionProvider = hasPermissionProvider;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int i = (Integer) changed;
        // Runs the body unless (changed & 3) equals 2: changed 6 gives 6 & 3 = 2 and may skip,
        // while changed 5 gives 1 and runs.
        if (c.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1538122138,
                        i,
                        -1,
                        "nl.talririx.content.presentation.exit.ExitAlertModalBottomSheet.<anonymous>.<anonymous> (ExitAlertModalBottomSheet.kt:79)"
                );
            }

            ExitAlertSheets.exitBottomSheetContent(
                            null,
                            mode,
                            onAction,
                            hasPermissionProvider,
                            c,
                            0,
                            1
                    );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
