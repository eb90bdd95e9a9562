package app.ui.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.a_2;
import functions2.p;

import yb.b0_2;

/**
 * Restart lambda that calls ReportButtonKt.ReportButton again with the arguments captured when its
 * restart group ended.
 */
public final class ActionButtonUpdater implements p {
    public final Modifier modifier;
    public final String text;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultsFlags;

    public ActionButtonUpdater(Modifier modifier, String text, a_2 onClick, a_2 onLongClick, boolean enabled, int changedFlags, int defaultsFlags) {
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
        // Bit 0 is set on the saved change flags. The defaults mask passes through unchanged, so
        // the same parameters stay defaulted.
        ReportButtonKt.ReportButton(this.modifier, this.text, this.onClick, this.onLongClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
        return b0_2.a;
    }
}
