/*
 * Restart lambda that calls exitBottomSheetContent again with the modifier, mode, action callback,
 * permission flag and two flag words captured at construction. Only the first flag word is
 * adjusted, by setting bit 0 and passing it through updateChangedFlags. The second, changedFlags2,
 * is passed unchanged.
 */
package exit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExitSheetInvoker implements Function2 {

    public final Modifier modifier;
    public final ExitMode mode;
    public final Function1 onAction;
    public final boolean hasPermissionProvider;
    public final int changedFlags;
    public final int changedFlags2;

    public ExitSheetInvoker(
            Modifier modifier,
            ExitMode mode,
            Function1 onDismiss,
            boolean hasPermissionProvider,
            int changedFlags,
            int changedFlags2) {
        this.modifier = modifier;
        this.mode = mode;
        // The onDismiss parameter is stored in onAction and later passed as the action callback.
        this.onAction = onDismiss;
        this.hasPermissionProvider = hasPermissionProvider;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // For example, stored changedFlags 0 becomes 1 before updateChangedFlags, while a
        // changedFlags2 of 0 stays 0.
        int bc = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ExitAlertSheets.exitBottomSheetContent(
                modifier,
                mode,
                onAction,
                hasPermissionProvider,
                c,
                bc,
                changedFlags2
        );
        return Unit.INSTANCE;
    }
}
