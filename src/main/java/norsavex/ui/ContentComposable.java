package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for NorsavexAlertScreen. It calls the screen again with the modifier captured on
 * the first call.
 */
public final class ContentComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public ContentComposable(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit forces the call; the other bits come from the first call's flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NorsavexAlertScreenKt.NorsavexAlertScreen(this.modifier, composer, flags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
