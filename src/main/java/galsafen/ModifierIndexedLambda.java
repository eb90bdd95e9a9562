/*
 * A restart lambda for ExtraReportDetailsViewsKt.alraRexExtraDetails. It holds three int flag
 * fields: changedFlags is passed as an ordinary argument, flags is the Compose changed word, and
 * defaultFlags goes through untouched.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ModifierIndexedLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int selectedIndex;
    public final int changedFlags;
    public final int flags;
    public final int defaultFlags;

    public ModifierIndexedLambda(Modifier modifier, int selectedIndex, int changedFlags, int flags, int defaultFlags) {
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The force bit and updateChangedFlags apply only to flags, not to changedFlags. For
        // example, flags 4 becomes 5 before the update.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The field named changedFlags is passed as the third ordinary argument, so swapping it
        // with flags changes what alraRexExtraDetails receives.
        ExtraReportDetailsViewsKt.alraRexExtraDetails(modifier, selectedIndex, changedFlags, (Composer) composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
