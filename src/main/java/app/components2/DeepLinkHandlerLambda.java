/*
 * Restart callback that Compose calls to recompose DeepLinkBackStackHandler. It ignores the
 * incoming change argument and replays the saved flags with the lowest bit set, which the handler
 * reads as i & 1.
 */
package app.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeepLinkHandlerLambda implements Function2 {
    public final int changedFlags;

    public DeepLinkHandlerLambda(int i) {
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        DeepLinkBackStackHandlerKt.DeepLinkBackStackHandler(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
