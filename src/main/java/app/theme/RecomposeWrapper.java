/*
 * Wraps the arguments of AppTheme so the composition runtime can call it again later with a new
 * composer. It rebuilds the theme from the same state flow, content and flags.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RecomposeWrapper implements Function2 {
    public final StateFlow composerState;
    public final Function2 content;
    public final int changedFlags;

    public RecomposeWrapper(StateFlow composerState, Function2 content, int changedFlags) {
        this.composerState = composerState;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing 1 into the stored flags sets the force bit, so the re-run is not skipped as
        // unchanged.
        AppThemeKt.AppTheme(this.composerState, this.content, composer, RecomposeScopeImplKt.updateChangedFlags
                (this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
