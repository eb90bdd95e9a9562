package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import buttons.ButtonColors2;

import functions2.a_2;
import functions2.p;
import functions2.r_2;

import yb.b0_2;

/**
 * Re-runs FilledButtonLayout with the captured arguments of one call. These are three long
 * colours, the press, release and cancel callbacks, and content. The three long values and the
 * three callbacks must keep this order.
 */
public final class ScopedComposableUpdateWide implements p {
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final ButtonColors2 config;
    public final boolean enabled;
    public final long disabledColor;
    public final a_2 onPress;
    public final a_2 onRelease;
    public final a_2 onCancel;
    public final r_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ScopedComposableUpdateWide(Modifier modifier, long containerColor, long contentColor, ButtonColors2 config, boolean enabled, long disabledColor, a_2 onPress, a_2 onRelease, a_2 onCancel, r_2 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.config = config;
        this.enabled = enabled;
        this.disabledColor = disabledColor;
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.onCancel = onCancel;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument is cast to Integer only as a check. The captured changedFlags are
        // used in place of its value.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 is set so the re-run does not skip. updateChangedFlags normalises the rest, and
        // defaultFlags passes through as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FilledButtonKt.FilledButtonLayout(modifier, containerColor, contentColor, config, enabled, disabledColor, onPress, onRelease, onCancel, content, composer, updateChangedFlags, defaultFlags);
        return b0_2.a;
    }
}
