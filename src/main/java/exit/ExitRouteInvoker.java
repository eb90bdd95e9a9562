/*
 * Restart lambda that calls exitBottomSheet again with the captured modifier and router. The
 * changed argument from the composer is ignored. Instead the stored flags, with bit 0 forced on
 * through changedFlags | 1, go to updateChangedFlags and the result is passed on; e.g. stored 2
 * becomes 3 before that call.
 */
package exit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmx.activities.main.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExitRouteInvoker implements Function2 {

    public final Modifier modifier;
	public final MainViewModel router;
    public final int changedFlags;

    public ExitRouteInvoker(
            Modifier modifier,
            MainViewModel router,
            int changedFlags) {
        this.modifier = modifier;
        this.router = router;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int bc = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ExitAlertSheets.exitBottomSheet(
                modifier,
                router,
                c,
                bc
        );
        return Unit.INSTANCE;
    }
}
