/*
 * Restart lambda that re-runs exitAlertNavigationContent with the arguments captured at
 * construction when the composer invokes it again. It ignores the changed argument it receives and
 * passes the stored flags instead, after adjustment.
 */
package exit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExitActionsInvoker implements Function2 {

    public final Modifier modifier;
    /**
     * The corner is stored as a long and passed through unchanged.
     */
    public final long corner;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final int changedFlags;

    public ExitActionsInvoker(
            Modifier modifier,
            long corner,
            Function0 onCancel,
            Function0 onConfirm,
            int changedFlags) {
        this.modifier = modifier;
        this.corner = corner;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Bit 0 is forced on before updateChangedFlags, e.g. stored flags 6 become 7 and 7 stays
        // 7.
        int bc = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ExitAlertSheets.exitAlertNavigationContent(
                modifier,
                corner,
                onCancel,
                onConfirm,
                c,
                bc
        );
        return Unit.INSTANCE;
    }
}
