/*
 * Turns a content lambda that takes padding into one that takes only a composer. It holds the
 * padding and the content and, when allowed to run, calls the content with that padding.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaddedContentLambda implements Function2 {
    public final Function3 content;
    public final PaddingValues contentPadding;

    /**
     * The constructor takes the padding first, while the fields list the content first; callers
     * must pass arguments in the constructor's order.
     */
    public PaddedContentLambda(PaddingValues paddingValues, Function3 function3) {
        this.content = function3;
        this.contentPadding = paddingValues;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-265818931, intValue, -1, "nl.talririx.design_lib.composables.bottomsheet.DefaultBottomSheet.<anonymous>.<anonymous> (DefaultBottomSheet.kt:257)");
            }
            // A zero mask gives the content no hint about whether the padding changed, so the
            // content has to decide that itself.
            this.content.invoke(this.contentPadding, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
