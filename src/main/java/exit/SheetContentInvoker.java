/*
 * Restart lambda that calls exitAlertModalBottomSheet again with the modifier, sheet state, mode,
 * action callback and permission flag captured at construction. The composer's changed argument is
 * ignored. Instead the stored flags, with bit 0 set, are run through updateChangedFlags and passed
 * as the last argument.
 */
package exit;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentInvoker implements Function2 {

    public final Modifier modifier;
    /**
     * The sheet state is captured by reference, so the re-run sees the same SheetState object.
     */
    public final SheetState sheetState;
    public final ExitMode mode;
    public final Function1 onAction;
    public final boolean hasPermissionProvider;
    public final int changedFlags;

    public SheetContentInvoker(
            Modifier modifier,
            SheetState sheetState,
            ExitMode mode,
            Function1 onAction,
            boolean hasPermissionProvider,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.mode = mode;
        this.onAction = onAction;
        this.hasPermissionProvider = hasPermissionProvider;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Setting bit 0 leaves odd flags alone and adds 1 to even ones, e.g. 10 becomes 11.
        int bc = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ExitAlertSheets.exitAlertModalBottomSheet(
                modifier,
                sheetState,
                mode,
                onAction,
                hasPermissionProvider,
                c,
                bc
        );
    	return Unit.INSTANCE;
    }
}
