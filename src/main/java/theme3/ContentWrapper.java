/*
 * Replays a DefaultTheme call with its captured StateFlow and content when Compose restarts the
 * scope. It passes the given composer and the saved changed mask with bit 1 set, so the call is
 * forced to run.
 */
package theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentWrapper implements Function2 {
    public final StateFlow scope;

    public final Function2 content;
    public final int changedFlags;

    public ContentWrapper(StateFlow flowScope, Function2 content, int changedFlags ) {
        this.scope = flowScope;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        ThemeKt.DefaultTheme( this.scope, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 1 ) );
        return Unit.INSTANCE;
    }
}
