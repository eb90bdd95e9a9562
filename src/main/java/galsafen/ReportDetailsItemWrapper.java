/*
 * Recomposes the report-details top bar with the values it captured at first composition: the
 * modifier, the speed-limit text, the muted flag and the mute and dismiss callbacks. The Compose
 * runtime calls it with the Composer and an Integer that is only checked for null. Everything is
 * forwarded unchanged except the first changed mask.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReportDetailsItemWrapper implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Modifier $modifier;
    public final Function0 $onDismiss;
    public final Function1 $onMute;
    public final String $speedLimitChecked;
    /**
     * A boxed Boolean, so it may be null, and it is passed on exactly as captured.
     */
    public final Boolean $speedLimitMuted;

    public ReportDetailsItemWrapper(Modifier modifier, String speedLimitChecked, Boolean speedLimitMuted, Function1 onMute, Function0 onDismiss, int changed, int changed1) {
        this.$modifier = modifier;
        this.$speedLimitChecked = speedLimitChecked;
        this.$speedLimitMuted = speedLimitMuted;
        this.$onMute = onMute;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit to mark the restarted call as forced. The second mask goes through
        // untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ReportDetailsTopBarKt.ReportDetailsTopBar(this.$modifier, this.$speedLimitChecked, this.$speedLimitMuted, this.$onMute, this.$onDismiss, composer, updateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
