/*
 * A restart lambda for ExtraReportDetailsViewsKt.hotspotExtraDetails. It replays the captured
 * selectedIndex and modifier with updated changed flags and unchanged default flags.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ModifierContentLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int selectedIndex;
    public final int changedFlags;
    public final int defaultFlags;

    public ModifierContentLambda(Modifier modifier, int selectedIndex, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The bit 1 forces a rerun, and defaultFlags goes through as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The arguments are passed with selectedIndex first and modifier second, the reverse of
        // the field order.
        ExtraReportDetailsViewsKt.hotspotExtraDetails(selectedIndex, modifier, (Composer) composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
