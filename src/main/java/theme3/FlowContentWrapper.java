/*
 * Replays an FMXTheme call with its captured StateFlow and content when Compose restarts the
 * scope. The saved changed mask gets bit 1 set to force the rerun, while extraFlags is passed
 * through unchanged as the final argument.
 */
package theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FlowContentWrapper implements Function2 {
    public final StateFlow scope;

    public final Function2 content;
    public final int changedFlags;

    public final int extraFlags;

    public FlowContentWrapper(StateFlow flowScope, Function2 content, int changedFlags, int extraFlags ) {
        this.scope = flowScope;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        ThemeKt.FMXTheme( this.scope, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 1 ), this.extraFlags );
        return Unit.INSTANCE;
    }
}
