/*
 * Compose body for the main activity's full-screen signal. It observes the current signal and
 * distance progress, keeps two saveable flags, isVisible for whether the current signal was
 * already shown full screen and requestAutoHide for whether it should show now, and lets an effect
 * keyed on the signal set them. While requestAutoHide is true it draws FullScreenSignal, whose
 * finish callback clears the request and marks the signal shown.
 */
package app.main.ui;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.content.presentation.top_content.signal.FullScreenSignalKt;
import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmx.activities.main.MainActivity;

public final class SignalContent implements Function2 {
    public final MainActivity activity;

    public SignalContent(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        int i = MainActivity.TAG_NONE;
        // Runs unless the low two bits of changed are 2 and skipping is allowed; in that case the
        // earlier output is kept.
        if (composer.shouldExecute(true ^ ((changed & 3) == 2), changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1012778903, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpContentComposeView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1819)");
            }
            MainActivity activity = this.activity;
            // observeAsState without an initial value yields null until the LiveData has one, so
            // model may read null.
            State model = LiveDataAdapterKt.observeAsState(activity.getSignalViewModel().getCurrentSignal(), composer, 0);
            State distanceProgress = LiveDataAdapterKt.observeAsState(activity.getSignalViewModel().getDistanceProgress(), composer, 0);
            Object[] noInputs = new Object[0];
            Object visibleInitializer = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (visibleInitializer == companion.getEmpty()) {
                // Whether the full-screen signal has been shown for the current signal.
                visibleInitializer = (Function0<MutableState<Boolean>>) () -> SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(visibleInitializer);
            }
            // Being saveable, isVisible outlives activity recreation, so a signal already shown is
            // not shown again after, say, a rotation.
            MutableState isVisible = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) visibleInitializer, composer, 48);
            Object[] noInputsForAutoHide = new Object[0];
            // The non-short-circuit | makes both changed calls run every time, since each one
            // occupies a slot and skipping one would shift the later slots.
            boolean autoHideInvalid = composer.changed(model) | composer.changed(isVisible);
            Object autoHideInitializer = composer.rememberedValue();
            if (autoHideInvalid || autoHideInitializer == companion.getEmpty()) {
                // This initializer is rebuilt when model or isVisible changes, but it only runs
                // when no saved value exists. So it sees just the first model and visibility.
                // A large signal that has not been shown full screen yet asks for the full screen.
                autoHideInitializer = (Function0<MutableState<Boolean>>) () -> SnapshotStateKt.mutableStateOf(isLargeAndUnshown(model, isVisible), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(autoHideInitializer);
            }
            // If the first composition already sees a large unshown signal, this starts true and
            // the overlay shows without waiting for the effect.
            MutableState requestAutoHide = (MutableState) RememberSaveableKt.rememberSaveable(noInputsForAutoHide, (Function0) autoHideInitializer, composer, 0);
            SignalViewModel.SignalModel signal = (SignalViewModel.SignalModel) model.getValue();
            // Including requestAutoHide rebuilds the effect lambda if that state object is
            // replaced; the effect itself relaunches only when signal changes.
            boolean effectInvalid = composer.changed(model) | composer.changed(isVisible) | composer.changed(requestAutoHide);
            Object effect = composer.rememberedValue();
            if (effectInvalid || effect == companion.getEmpty()) {
                // A new large signal is shown full screen once; when the signal goes, the next one may be.
                effect = (Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> {
                    // Trace: a large signal arrives, the effect sets requestAutoHide, the overlay
                    // finishes and sets isVisible true; while that signal stays nothing reopens
                    // it; when it becomes null both flags reset.
                    if (model.getValue() == null) {
                        isVisible.setValue(Boolean.FALSE);
                        requestAutoHide.setValue(Boolean.FALSE);
                    } else if (isLargeAndUnshown(model, isVisible)) {
                        requestAutoHide.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(effect);
            }
            // Restarts whenever the observed signal changes
            EffectsKt.LaunchedEffect(signal, (Function2) effect, composer, 0);
            if ((Boolean) requestAutoHide.getValue()) {
                // The two group keys keep the overlay branch and the empty branch in separate slot
                // groups, so switching between them discards the overlay's remembered values.
                composer.startReplaceGroup(-447968767);
                SignalViewModel.SignalModel currentSignal = (SignalViewModel.SignalModel) model.getValue();
                Float progress = (Float) distanceProgress.getValue();
                // Progress falls back to 0 while distanceProgress has no value.
                float progressValue = progress != null ? progress.floatValue() : 0.0F;
                boolean footerInvalid = composer.changed(requestAutoHide) | composer.changed(isVisible) | composer.changed(model);
                Object footerAction = composer.rememberedValue();
                if (footerInvalid || footerAction == companion.getEmpty()) {
                    // Once its animation is done the full-screen signal closes and counts as shown.
                    footerAction = (Function0<Unit>) () -> {
                        requestAutoHide.setValue(Boolean.FALSE);
                        isVisible.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(footerAction);
                }
                FullScreenSignalKt.FullScreenSignal(null, currentSignal, progressValue, (Function0) footerAction, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-447590133);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Whether the current signal is a large one that has not been shown full screen yet. */
    static boolean isLargeAndUnshown(State model, MutableState shown) {
        SignalViewModel.SignalModel signal = (SignalViewModel.SignalModel) model.getValue();
        // A null signal gives false; a null shown value would fail to unbox.
        return signal != null && signal.isLarge() && !((Boolean) shown.getValue());
    }
}
