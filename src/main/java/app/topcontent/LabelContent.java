/*
 * Renders a divider item's message through DeviceNotificationMessage, letting the composer skip
 * the body when the flags allow it.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.navigation2.ActivityEvents;

public final class LabelContent implements kotlin.jvm.functions.Function2 {
    public final ActivityEvents.ContentState $signalState;

    public LabelContent(ActivityEvents.ContentState contentState) {
        this.$signalState = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Uses the same skip test as the other content lambdas: a flag value of 2 may skip and
        // jump to the group end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(161004659, intValue, -1, "nl.talririx.fmx.composables.apptop.AppTopContent.<anonymous>.<anonymous>.<anonymous> (AppTopContent.kt:729)");
            }
            // Throws ClassCastException for any state that is not a DividerItem. Both trailing int
            // arguments are 0.
            AppTopMessageKt.DeviceNotificationMessage(((ActivityEvents.ContentState.DividerItem) this.$signalState).message, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
