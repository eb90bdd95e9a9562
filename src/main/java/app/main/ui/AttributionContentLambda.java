/*
 * Compose content bodies chosen by kind. Kind 0 builds the main activity's attribution area: it
 * follows the view model's watermark flag, keeps a saveable visibility flag and a coroutine scope
 * bound to the composition, and hands all three plus the activity to AttributionSheetLambda inside
 * FMXTheme, which follows the dark theme flow. Any other kind shows the device notification
 * message of a divider content item.
 */
package app.main.ui;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import app.navigation2.ActivityEvents;
import app.topcontent.AppTopMessageKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;
import nl.talririx.fmx.activities.main.MainActivity;
import theme3.ThemeKt;

public final class AttributionContentLambda implements Function2 {
    /**
     * Kind 0 expects target to be a MainActivity; any other value expects an
     * ActivityEvents.ContentState that is a DividerItem.
     */
    public final int kind;
    public final Object target;

    public AttributionContentLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                Composer composer = (Composer) p0;
                int changed = ((Number) p1).intValue();
                int i = MainActivity.TAG_NONE;
                // The body runs unless the low two bits of changed equal 2 (for example changed 2
                // or 6) and the composer allows skipping; in that case skipToGroupEnd keeps the
                // earlier output.
                if (composer.shouldExecute(true ^ ((changed & 3) == 2), changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing is optional; each traceEventStart here is matched by the
                        // traceEventEnd after the body.
                        ComposerKt.traceEventStart(1680951513, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpAttributionView.<anonymous>.<anonymous> (MainActivity.kt:982)");
                    }
                    // The trailing 7 makes the owner, minimum state and context take their
                    // defaults, so the flag is collected only while the lifecycle is at least
                    // started.
                    State watermarkEnabled = FlowExtKt.collectAsStateWithLifecycle((StateFlow) activity.getViewModel().watermarkEnabled,
                            (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
                    Object[] noInputs = new Object[0];
                    Object visibleInitializer = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // Remember slots are matched by call order, so this initializer, the saveable
                    // flag and the scope must keep the same order on every recomposition.
                    if (visibleInitializer == companion.getEmpty()) {
                        visibleInitializer = (Function0<MutableState<Boolean>>) () -> SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(visibleInitializer);
                    }
                    // With no inputs the flag starts false and survives recomposition and
                    // saved-state restoration; the initializer runs only when nothing was saved.
                    MutableState isWatermarkVisible = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) visibleInitializer,
                            composer, 48);
                    // Coroutine scope bound to this composition
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == companion.getEmpty()) {
                        // Created on the first composition only; the scope is cancelled when this
                        // content leaves the composition.
                        rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
                    // rememberComposableLambda keeps one sheet lambda instance per key and updates
                    // its captured values, so the sheet recomposes instead of being rebuilt.
                    ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), 
                        (Function2) ComposableLambdaKt.rememberComposableLambda(964733919, true,
                        new AttributionSheetLambda(watermarkEnabled, coroutineScope, isWatermarkVisible, activity), composer, 54),
                        composer, 48, 0);
                    
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ActivityEvents.ContentState contentState = (ActivityEvents.ContentState) this.target;
                Composer composer = (Composer) p0;
                int changed = ((Number) p1).intValue();
                if (composer.shouldExecute(true ^ ((changed & 3) == 2), changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-395767217, changed, -1, "nl.talririx.fmx.composables.apptop.AppTopContent.<anonymous>.<anonymous>.<anonymous> (AppTopContent.kt:332)");
                    }
                    // Any ContentState other than a DividerItem fails this cast with a
                    // ClassCastException.
                    AppTopMessageKt.DeviceNotificationMessage(((ActivityEvents.ContentState.DividerItem) contentState).getMessage(), 0, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
