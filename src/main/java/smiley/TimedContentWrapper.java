/*
 * Restart lambda for TimedSmileyContent that re-runs it with the modifier, callbacks, overlay
 * style and time value captured at construction.
 */
package smiley;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimedContentWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function1 onChange;
    public final OverlayStyle style;
    public final long time;
    public final int flags;

    public TimedContentWrapper(Modifier modifier, Function0 onClick, Function1 onChange, OverlayStyle style, long time, int flags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.onChange = onChange;
        this.style = style;
        this.time = time;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is added to the stored flags so the restarted call is forced to run, and
        // updateChangedFlags adjusts them before the call. The second invoke argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SmileyViewKt.TimedSmileyContent(this.modifier, this.onClick, this.onChange, this.style, this.time, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
