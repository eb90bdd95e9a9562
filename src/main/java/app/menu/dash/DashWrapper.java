/*
 * Captures the arguments of one DashScreen call (the modifier, view model and click callback) so
 * the screen can be composed again with exactly those inputs. invoke ignores the flags value it is
 * handed. Instead it passes the stored flags, with bit 0 set and run through updateChangedFlags,
 * to DashScreenKt.DashScreen on the supplied composer, and returns Unit.
 */
package app.menu.dash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DashWrapper implements Function2 {
    public final Modifier modifier;
    public final DashViewModel viewModel;
    public final Function0 onClick;
    public final int flags;

    public DashWrapper(Modifier modifier, DashViewModel viewModel, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        DashViewModel vm = viewModel;
        Function0 o = onClick;
        DashScreenKt.DashScreen(m, vm, o, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
