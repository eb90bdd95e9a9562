/*
 * Compose content for the export trips screen. Unless the composer can skip this pass, it shows
 * the fragment's slot content inside AnimatedVisibility, which follows the fragment's busy state.
 * ExportDialogShowClickListener sets that state to true.
 */
package app.syderel;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.listitem.SlotLambda;

import kotlin.Unit;

public final class ExportTripsContent implements kotlin.jvm.functions.Function2 {
    public final ExportTripsFragment fragment;

    public ExportTripsContent(ExportTripsFragment exportTripsFragment) {
        this.fragment = exportTripsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Runs the body only when its inputs changed or the composer cannot skip. Otherwise
        // skipToGroupEnd leaves the earlier output in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(417944006, changed, -1, "nl.talririx.features.talvera.main.export.TalveRaExportTripsFragment.setupView.<anonymous> (TalveRaExportTripsFragment.kt:74)");
            }
            // The slot lambda is remembered under a fixed key with the fragment and argument 2, so
            // the same instance lasts across recompositions while busy switches the visibility.
            ExportTripsFragment exportTripsFragment = this.fragment;
            // Visible while the fragment's busy state is set
            AnimatedVisibilityKt.AnimatedVisibility(exportTripsFragment.busy.getValue().booleanValue(), null, null, null, null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1553539090, true, new SlotLambda(exportTripsFragment, 2), composer, 54),
                    composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
