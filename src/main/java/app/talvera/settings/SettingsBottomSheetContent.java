/*
 * DeviceSettingsBottomSheetContent invokes this as a remembered composable lambda. It collects the
 * view model's sheet flag and device type as lifecycle-aware state and keeps a local visible flag.
 * Whenever the flag changes, it launches BottomSheetVisibilityCoroutine, which turns visible on,
 * or hides the sheet and turns visible off. visible, the sheet state and the device-type state
 * then go to AnimatedSheetContent inside AppTheme, so the slide follows visible rather than the
 * view model's flag directly.
 */
package app.talvera.settings;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import app.theme.AppThemeKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;

/**
 * Composable body of the settings bottom sheet. It ties the view model's visibility and
 * device-type flows to the sheet state hosted in composeView. (The Java form of
 * SettingsBottomSheetContent.kt, whose composer-explicit body only Java can compile.)
 */
public final class SettingsBottomSheetContent implements Function2<Composer, Integer, Unit> {
    public final TalveRaSettingsFragment fragment;
    public final ComposeView composeView;

    public SettingsBottomSheetContent(TalveRaSettingsFragment fragment, ComposeView composeView) {
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changedBoxed) {
        int changed = changedBoxed;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1406247148, changed, -1,
                        "nl.talririx.features.talvera.main.settings.TalveRaSettingsFragment.setupBottomSheet.<anonymous>.<anonymous> (TalveRaSettingsFragment.kt:212)");
            }
            // Passing true skips the partially expanded stop, so the sheet is either hidden or
            // fully open.
            SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, 6, 2);
            // With a null owner and state, collection follows the composition's lifecycle owner
            // and pauses below STARTED.
            State<Boolean> bottomSheetVisibleState = FlowExtKt.collectAsStateWithLifecycle(
                    fragment.getSettingsViewModel().getShowDeviceTypeSheet(),
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            // visible starts false and survives recompositions, so nothing slides in until the
            // view model's flag first reads true.
            Object visibleValue = composer.rememberedValue();
            if (visibleValue == Composer.Companion.getEmpty()) {
                visibleValue = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(visibleValue);
            }
            MutableState<Boolean> visible = (MutableState<Boolean>) visibleValue;
            State deviceTypeState = FlowExtKt.collectAsStateWithLifecycle(
                    fragment.getSettingsViewModel().getDeviceType(),
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            boolean isBottomSheetVisible = bottomSheetVisibleState.getValue();
            // Bitwise or keeps every changed call running, so each records its input; a
            // short-circuit or would skip the later calls once one had reported a change.
            boolean effectInvalid = composer.changed(bottomSheetVisibleState)
                    | composer.changedInstance(composeView)
                    | composer.changed(sheetState);
            Object effect = composer.rememberedValue();
            if (effectInvalid || effect == Composer.Companion.getEmpty()) {
                effect = new BottomSheetVisibilityCoroutine(composeView, sheetState, bottomSheetVisibleState, visible, null);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on the flag's value, so when the value flips the running
            // coroutine is cancelled and the effect starts again. When it goes from true to false,
            // a shown sheet is hidden first, suspending through hide, and only then is visible
            // cleared, so the content leaves afterwards.
            EffectsKt.LaunchedEffect(isBottomSheetVisible, (Function2) effect, composer, 0);
            // The lambda key matches AnimatedSheetContent's trace key.
            AppThemeKt.AppTheme(
                    DarkThemeFlow.INSTANCE.getDarkThemeFlow(),
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(826653262, true,
                            new AnimatedSheetContent(visible, fragment, sheetState, deviceTypeState), composer, 54),
                    composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
