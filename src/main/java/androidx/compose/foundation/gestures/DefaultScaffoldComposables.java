/*
 * A two-argument function. With classId 0 it adapts AnchoredDraggableState.Companion.a as a saver
 * helper. With any other value it renders SettingsWarningsIncidents with a fixed state in which
 * all eight incident flags are true and the signal type is DEFAULT. The composable branch creates
 * its four callbacks once, in the composer's remembered-value slots, and reuses them on later
 * recompositions. As a result the screen receives the same function instances each time.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.yh_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;

import app.incident.screens.SettingsWarningsIncidents;

import app.incident.screens.UnusedArgsLambda;

import bledevices.ui.SlideOutLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import nl.talririx.fmcore.models.enums.AlertSignalTypes;

import settings.warnings.WarningsSettingsViewModel;

public final class DefaultScaffoldComposables implements Function2 {
    public final int classId;

    public DefaultScaffoldComposables(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            default: {
                Composer composer = (Composer)p1;
                int changed = (Integer)p2;
                // If changed & 3 equals 2 (for example changed = 2), the composer may skip. Other
                // low bits, such as 0 or 1, run the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end must stay paired, and each is guarded so nothing is
                        // recorded when tracing is off.
                        ComposerKt.traceEventStart(956469468, changed, -1, "nl.talririx.fmx.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsIncidentsKt.lambda$956469468.<anonymous> (SettingsWarningsIncidents.kt:199)");
                    }
                    // Built fresh on each run of the body rather than remembered, so only the
                    // callbacks keep their identity across recompositions.
                    WarningsSettingsViewModel.IncidentWarningUIState incidentWarningUIState = new WarningsSettingsViewModel.IncidentWarningUIState(true, true, true, true, true, true, true, true, AlertSignalTypes.DEFAULT);
                    // Remembered slots are read in a fixed order. If one is moved or removed,
                    // later reads land on the wrong cached objects, and the casts below fail on
                    // recomposition.
                    Object object = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // The empty sentinel appears only on the first composition of this group, so
                    // each callback is created once and then stored for reuse.
                    if (object == companion.getEmpty()) {
                        object = new SlideOutLambda(2);
                        composer.updateRememberedValue(object);
                    }
                    Function1 function1 = (Function1)object;
                    object = composer.rememberedValue();
                    if (object == companion.getEmpty()) {
                        object = new UnusedArgsLambda();
                        composer.updateRememberedValue(object);
                    }
                    Function3 function3 = (Function3)object;
                    // Same pattern for the Function3, Function0 and second Function1. Each slot
                    // holds one object type, so its cast matches what was stored.
                    object = composer.rememberedValue();
                    if (object == companion.getEmpty()) {
                        object = new yh_2(1);
                        composer.updateRememberedValue(object);
                    }
                    Function0 function0 = (Function0)object;
                    object = composer.rememberedValue();
                    if (object == companion.getEmpty()) {
                        object = new androidx.work.impl.model.x(1);
                        composer.updateRememberedValue(object);
                    }
                    Function1 secondFunction1 = (Function1)object;
                    // The trailing integers are the change flags and default mask that go with
                    // this argument list, so reordering or adding arguments means updating them as
                    // well.
                    SettingsWarningsIncidents.SettingsWarningsIncidents(null, function1, function3, function0, incidentWarningUIState, true, false, secondFunction1, composer, 14355888, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                // On the skipped path the composer keeps what this group emitted earlier.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 0: {
                return AnchoredDraggableState.Companion.a((SaverScope)p1, (AnchoredDraggableState)p2);
            }
        }
    }
}
