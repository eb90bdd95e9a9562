/*
 * Shows a modal sheet driven by a Hilt-provided view model. The composable collects the view
 * model's crossings, items and state flows with lifecycle awareness, and passes them into the
 * sheet content together with a remembered coroutine scope and sheet state. A launched effect
 * keyed on the crossings count reruns whenever that count changes, using the current items and
 * sheet state. When Compose may skip the body, the previous arguments are kept. When the composer
 * offers a scope, a restart lambda is registered with the same arguments so the function can be
 * entered again on recomposition.
 */
package app.brivino;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.sheet.ModalSheetKt;
import app.sheet.ModalSheetState;
import app.sheet.SheetMode;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.CoroutineScope;

public final class BriviNoSheetKt {
    /**
     * Composable entry point; i carries the caller's change flags, with bit 0 forcing a rerun.
     * Suppose the body runs and either bit 0 of i is clear or the composer reports its defaults
     * invalid. Then the modifier, view model and duration arguments are replaced by defaults: an
     * empty Modifier, the Hilt view model of the current ViewModelStoreOwner, and ten seconds.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void BriviNoSheet(Modifier modifier, BriviNoViewModel viewType, long selectBordersTextHorizontalPadding, Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(-748446116);
        int dirty = i | 6;
        if ((i & 0x30) == 0) {
            dirty = i | 0x16;
        }
        if ((i & 0x180) == 0) {
            dirty |= 0x80;
        }
        Modifier currentModifier;
        BriviNoViewModel currentViewModel;
        long currentDuration;
        // The body can be skipped only when the masked flags equal 146 and bit 0 is clear. For
        // example, with i = 0 the lines above give dirty = 0x16 | 0x80 = 150, and 150 & 0x93 =
        // 146. So shouldExecute receives false and bit 0 = 0, and leaves the decision to the
        // composer.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            restartComposer.startDefaults();
            int traceDirty;
            // On a forced restart (bit 0 of i) with valid defaults, the caller's arguments are
            // reused as they are instead of being recomputed.
            if ((i & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                currentModifier = modifier;
                currentViewModel = viewType;
                // Clears bits 4 to 9 (mask 0x3f0) before the value is handed to tracing.
                traceDirty = dirty & ~0x3f0;
            } else {
                Modifier.Companion companion = Modifier.Companion;
                // Obtain the Hilt view model from the current ViewModelStoreOwner
                restartComposer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer,
                        LocalViewModelStoreOwner.$stable);
                // Without a store owner no view model can be created, so composition fails here
                // with IllegalStateException.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, restartComposer, 0);
                restartComposer.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them to the factory; others get
                // empty extras.
                CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel model = ViewModelKt.viewModel(BriviNoViewModel.class, current, null, factory, extras, restartComposer, 36936, 0);
                restartComposer.endReplaceableGroup();
                restartComposer.endReplaceableGroup();
                currentViewModel = (BriviNoViewModel) model;
                kotlin.time.Duration.Companion durationCompanion = kotlin.time.Duration.Companion;
                // The third argument defaults to a ten-second Duration, held in its packed long
                // form.
                selectBordersTextHorizontalPadding = kotlin.time.DurationKt.toDuration(10, kotlin.time.DurationUnit.SECONDS);
                currentModifier = companion;
                traceDirty = dirty & ~0x3f0;
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-748446116, traceDirty, -1,
                        "nl.talririx.content.presentation.border_crossing.BriviNoSheet (BriviNoSheet.kt:33)");
            }
            // Remembered across recompositions, the sheet state is shared by the effect and the
            // sheet content below.
            ModalSheetState sheetState = ModalSheetKt.rememberModalSheetState(SheetMode.DEFAULT, restartComposer);
            // Each flow is collected only while the lifecycle is at least started, the default
            // here. Crossings must emit a Number, since its value is read with intValue below.
            State crossingsState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) currentViewModel.crossings, (LifecycleOwner) null,
                    (Lifecycle.State) null, (kotlin.coroutines.CoroutineContext) null, restartComposer, 0, 7);
            State viewState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) currentViewModel.state, (LifecycleOwner) null,
                    (Lifecycle.State) null, (kotlin.coroutines.CoroutineContext) null, restartComposer, 0, 7);
            State itemsState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) currentViewModel.items, (LifecycleOwner) null,
                    (Lifecycle.State) null, (kotlin.coroutines.CoroutineContext) null, restartComposer, 0, 7);
            // The coroutine scope is created on first composition and stored, so later
            // recompositions reuse the same scope.
            Object rememberedScope = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedScope == companion.getEmpty()) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, restartComposer);
                restartComposer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Integer crossingCount = ((Number) crossingsState.getValue()).intValue();
            // The effect lambda is rebuilt when any captured input changes, so the effect does not
            // run with an outdated view model, state, scope or sheet state.
            boolean invalid = restartComposer.changed(crossingsState) | restartComposer.changedInstance(currentViewModel)
                    | restartComposer.changed(itemsState) | restartComposer.changedInstance(coroutineScope)
                    | restartComposer.changedInstance(sheetState);
            Object effect = restartComposer.rememberedValue();
            if (invalid || effect == companion.getEmpty()) {
                effect = new CrossingsEffect(currentViewModel, crossingsState, itemsState, coroutineScope, sheetState, null);
                restartComposer.updateRememberedValue(effect);
            }
            // Keyed on the crossings count: when the count changes, for example from 2 to 3, the
            // running effect is cancelled and relaunched. Recompositions with the same count leave
            // it running.
            EffectsKt.LaunchedEffect(crossingCount, (kotlin.jvm.functions.Function2) effect, restartComposer, 0);
            currentDuration = selectBordersTextHorizontalPadding;
            // The sheet content receives the resolved modifier, view model, duration and view
            // state. The lambda is remembered under a fixed key so its identity stays stable
            // between recompositions.
            ModalSheetKt.ModalSheet(sheetState, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1802363250, true,
                    new SheetContent(currentModifier, currentViewModel, crossingsState, coroutineScope, sheetState, currentDuration, viewState), restartComposer, 54), restartComposer, 3080);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped: nothing is emitted, and the incoming arguments are carried into the restart
            // lambda unchanged.
            restartComposer.skipToGroupEnd();
            currentModifier = modifier;
            currentViewModel = viewType;
            currentDuration = selectBordersTextHorizontalPadding;
        }
        // The restart lambda gets the original i rather than dirty, so the next run recomputes the
        // flags from the caller's bits plus the force bit.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BriviNoSheetScopeUpdate(currentModifier, currentViewModel, currentDuration, i));
        }
    }
}
