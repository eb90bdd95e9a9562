/*
 * Restart lambda that calls exitAlertStandardContent again with the modifier, corner, enabled
 * flag, click handler and the two callbacks it captured. The changed value the composer passes in
 * is ignored. The call uses the stored flags instead, after adjustment, so every re-run sees the
 * captured inputs.
 */
package exit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExitButtonInvoker implements Function2 {

    public final Modifier modifier;
    public final long corner;
    public final boolean enabled;
    /**
     * onClick takes one argument, while onCancel and onConfirm take none.
     */
    public final Function1 onClick;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final int changedFlags;

    public ExitButtonInvoker(
            Modifier modifier,
            long corner,
            boolean enabled,
            Function1 onClick,
            Function0 onCancel,
            Function0 onConfirm,
            int changedFlags) {
        this.modifier = modifier;
        this.corner = corner;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // ORing 1 sets bit 0 before updateChangedFlags, e.g. stored flags 4 become 5; a value that
        // is already odd is unchanged.
        int bc = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ExitAlertSheets.exitAlertStandardContent(
                modifier,
                corner,
                enabled,
                onClick,
                onCancel,
                onConfirm,
                c,
                bc
        );
        return Unit.INSTANCE;
    }
}
