package theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import flow.transform.FlowHolder;

import functions2.p;

import yb.b0_2;

/**
 * Restarts FMXTheme with the captured scope and content.
 */
public final class FlowContentWrapper implements p {
    public final FlowHolder scope;

    public final p content;
    public final int changedFlags;

    public final int extraFlags;

    public FlowContentWrapper(FlowHolder flowScope, p content, int changedFlags, int extraFlags ) {
        this.scope = flowScope;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Only changedFlags is updated, with its lowest bit set; extraFlags is passed through as
        // given.
        ThemeKt.FMXTheme( this.scope, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 1 ), this.extraFlags );
        return b0_2.a;
    }
}
