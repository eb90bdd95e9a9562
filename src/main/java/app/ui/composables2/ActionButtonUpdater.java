/*
 * Replays a ReportButton call when the composer restarts its scope. It holds the modifier, text,
 * click and long-click callbacks, enabled flag and both bitmasks from the original call.
 */
package app.ui.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActionButtonUpdater implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultsFlags;

    public ActionButtonUpdater(Modifier modifier, String text, Function0 onClick, Function0 onLongClick, boolean enabled, int changedFlags, int defaultsFlags) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // OR-ing in bit 0 marks the replay as forced. defaultsFlags is passed through unchanged,
        // so ReportButton defaults the same parameters as before.
        ReportButtonKt.ReportButton(this.modifier, this.text, this.onClick, this.onLongClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
