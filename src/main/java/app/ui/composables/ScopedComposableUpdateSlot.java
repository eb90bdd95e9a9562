package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import buttons.ButtonColors2;
import buttons.ButtonRole;

import functions2.a_2;
import functions2.p;

import yb.b0_2;

/**
 * Re-runs TextButton with the captured arguments of one call. Here content is a two-argument p,
 * not a q or r_2.
 */
public final class ScopedComposableUpdateSlot implements p {
    public final Modifier modifier;
    public final ButtonRole state;
    public final ButtonColors2 config;
    public final boolean enabled;
    public final a_2 onClick;
    public final p content;
    public final int changedFlags;
    public final int defaultFlags;

    public ScopedComposableUpdateSlot(Modifier modifier, ButtonRole state, ButtonColors2 config, boolean enabled, a_2 onClick, p content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.state = state;
        this.config = config;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The Integer argument is checked by the cast and then ignored. The captured changedFlags
        // replace it.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 forces the re-run past skipping, and updateChangedFlags adjusts the other bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TextButtonKt.TextButton(modifier, state, config, enabled, onClick, content, composer, updateChangedFlags, defaultFlags);
        return b0_2.a;
    }
}
