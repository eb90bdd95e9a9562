/*
 * Composes the report button for the main content view. It observes the view model's report-button
 * visibility LiveData and reads the host View and the localized report label. It then remembers
 * two callbacks, one keyed on the activity and one on the view and the activity, and passes
 * everything to ReportButton.
 */
package app.main.ui;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.parking.ui.ParkingActionLambda;
import app.ui.composables2.ReportButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import language.LanguageStringsKt;

import nl.talririx.fmx.activities.main.MainActivity;

/**
 * Composable content showing the report button.
 */
public final class ReportButtonContent implements Function2 {

    public final MainActivity activity;

    public ReportButtonContent(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int xor = ((Integer) b).intValue();
        if (composer.shouldExecute((xor & 3) != 2, xor & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1952728976, xor, -1,
                        "nl.talririx.fmx.activities.main.MainActivity.setUpContentComposeView.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2096)");
            }
            // Until the LiveData emits, the state reads false, so the visibility flag starts
            // false.
            State visible = LiveDataAdapterKt.observeAsState(
                    activity.getViewModel().reportButtonVisible,
                    Boolean.FALSE,
                    composer,
                    48);

            // This is the Android view hosting the composition; the click callback captures it.
            View anchor = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());

            String label = LanguageStringsKt.stringResourceLocale(
                    rge.tech.usuarios.R.string.action_report,
                    composer,
                    0);

            // The action is rebuilt only when the activity instance changes; other recompositions
            // reuse the cached one.
            boolean actionChanged = composer.changedInstance(activity);
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == Composer.Companion.getEmpty()) {
                rememberedAction = new androidx.compose.foundation.layout.w1_2(activity, 1);
                composer.updateRememberedValue(rememberedAction);
            }

            Function0 action = (Function0) rememberedAction;

            // Using | rather than || runs both changedInstance calls on every pass, so the
            // composer records both values. The click callback is rebuilt if either the view or
            // the activity changed.
            boolean clickChanged = composer.changedInstance(anchor) | composer.changedInstance(activity);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = new ParkingActionLambda(1, anchor, activity);
                composer.updateRememberedValue(rememberedClick);
            }

            // The null first argument is defaulted through the mask 1, and the visibility value is
            // unboxed from the observed state.
            ReportButtonKt.ReportButton(
                    null,
                    label,
                    action,
                    (Function0) rememberedClick,
                    (Boolean) visible.getValue(),
                    composer,
                    0,
                    1);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
