/*
 * Function2 taking a Composer and an Integer. It calls FilledButtonKt.FilledButtonResolved with
 * the values stored at construction, in field order, then returns Unit. These are the modifier,
 * role, colors, enabled flag, the long elevation, three zero-argument functions, the four-argument
 * content and both masks.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.buttons.ButtonColors2;
import app.ui.buttons.ButtonRole;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class ScopedComposableUpdateLong implements Function2 {
    public final Modifier modifier;
    public final ButtonRole state;
    public final ButtonColors2 config;
    public final boolean enabled;
    /**
     * Passed as the fifth argument of FilledButtonResolved, between the enabled flag and the three
     * zero-argument functions.
     */
    public final long elevation;
    public final Function0 leadingContent;
    public final Function0 trailingContent;
    public final Function0 supportingContent;
    public final Function4 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ScopedComposableUpdateLong(Modifier modifier, ButtonRole state, ButtonColors2 config, boolean enabled, long elevation, Function0 leadingContent, Function0 trailingContent, Function0 supportingContent, Function4 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.state = state;
        this.config = config;
        this.enabled = enabled;
        this.elevation = elevation;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is only checked for null through getClass; its Integer value never reaches the call.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // OR with 1 sets bit 0, so 0 becomes 1 and 6 becomes 7, before updateChangedFlags rewrites
        // the mask. defaultFlags is passed unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FilledButtonKt.FilledButtonResolved(modifier, state, config, enabled, elevation, leadingContent, trailingContent, supportingContent, content, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
