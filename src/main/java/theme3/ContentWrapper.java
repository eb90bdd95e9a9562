package theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import flow.transform.FlowHolder;

import functions2.p;

import yb.b0_2;

public final class ContentWrapper implements p {
    public final FlowHolder scope;

    public final p content;
    public final int changedFlags;

    public ContentWrapper(FlowHolder flowScope, p content, int changedFlags ) {
        this.scope = flowScope;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Restarts DefaultTheme with the captured scope and content. The incoming changed value is
        // ignored, and changedFlags gets its lowest bit set.
        ThemeKt.DefaultTheme( this.scope, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 1 ) );
        return b0_2.a;
    }
}
