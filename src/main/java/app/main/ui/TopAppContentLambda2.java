/*
 * Compose bodies chosen by kind. Kind 0 builds the main activity's top content: it collects the
 * top content state, navigation event and app message visibility, measures the status bar inset,
 * stores it on the activity and view model, and renders TopAppContent inside FMXTheme. Any other
 * kind treats target as a back callback and lays out a Box with an icon button placed below the
 * status bar.
 */
package app.main.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.DensityKt;

import app.menu.compose.ActionPairLambda;
import app.pricing.TelveMexLambdas;
import app.settings5.DashboardSwitchMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;
import theme3.ThemeKt;

public final class TopAppContentLambda2 implements Function2 {
    /**
     * Kind 0 expects a MainActivity target; any other kind expects a Function0.
     */
    public final int kind;
    public final Object target;

    public TopAppContentLambda2(Object obj, int i) {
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
                // Runs unless the low two bits of changed are 2 and skipping is allowed.
                if (composer.shouldExecute(true ^ ((changed & 3) == 2), changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1541514878, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setupTopAppContent.<anonymous>.<anonymous> (MainActivity.kt:858)");
                    }
                    // Until the flows emit, the top content reads None and the navigation event
                    // reads Routes.
                    State topContentState = SnapshotStateKt.collectAsState(activity.getViewModel().getTopContentState(), MainViewModel.MainScreenParams.None.INSTANCE, null, composer, 48, 2);
                    State isNavigationActive = SnapshotStateKt.collectAsState(activity.getViewModel().getNavigationEvent(), MainViewModel.Event.Routes.INSTANCE, null, composer, 48, 2);
                    // Reads false until the LiveData has a value.
                    State appMessageVisible = LiveDataAdapterKt.observeAsState(activity.getViewModel().getAppMessageVisible(), Boolean.FALSE, composer, 48);
                    // Status bar height in raw pixels (font scale fixed to 1)
                    activity.setStatusBarOffset(WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6)
                            .getTop(DensityKt.Density(composer.consume(CompositionLocalsKt.getLocalDensity()).getDensity(), 1.0F)));
                    // For example a 24 dp status bar at density 2.75 stores 66. The value is
                    // posted to the view model on every run of this body, so observers follow
                    // inset changes.
                    MainViewModel viewModel = activity.getViewModel();
                    int statusBarOffset = activity.getStatusBarOffset();
                    viewModel.getStatusBarOffset().postValue(statusBarOffset);
                    int currentOffset = activity.getStatusBarOffset();
                    // A zero inset leaves the previously stored positive value in
                    // DashboardSwitchMap.revision.
                    if (currentOffset > 0) {
                        DashboardSwitchMap.revision = currentOffset;
                    }
                    // The lambda instance is kept per key and receives the three states and the
                    // activity, so TopAppContent recomposes as they change.
                    ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), 
                        (Function2) ComposableLambdaKt.rememberComposableLambda(97961480, true,
                        new TopAppContent(appMessageVisible, isNavigationActive, activity, topContentState), composer, 54),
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
                // Default branch: the back-button row of the onboarding register screen.
                Function0 onBack = (Function0) this.target;
                Composer composer = (Composer) p0;
                int changed = ((Number) p1).intValue();
                if (composer.shouldExecute(true ^ ((changed & 3) == 2), changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(440933639, changed, -1, "nl.talririx.onboarding.presentation.register.OnboardingRegisterScreen.<anonymous> (OnboardingRegisterScreen.kt:84)");
                    }
                    // Box holding the back button below the status bar
                    Modifier.Companion companion = Modifier.Companion;
                    Alignment.Companion alignment = Alignment.Companion;
                    // Box children start at the top-start corner; false means the minimum
                    // constraints are not passed on to the children.
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                    // The composite key hash identifies this node's place in the composition for
                    // its saved state.
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
                    // The Box layout is emitted inline, so it needs a UI applier; invalidApplier
                    // throws otherwise.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On the first composition a new node is created; afterwards the existing node
                    // is reused and only changed properties are written.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    androidx.compose.animation.f_2.c(nodeCompanion, updater, policy, updater,
                            currentCompositionLocalMap);
                    Updater.set_impl(updater, modifier,
                            androidx.compose.animation.c_2.b(nodeCompanion, updater, hashCode, updater));
                    // statusBarsPadding pushes the button below the status bar, and the align puts
                    // it at the start edge, centered vertically in the Box.
                    Modifier buttonModifier = BoxScopeInstance.INSTANCE.align(WindowInsetsPadding_androidKt.statusBarsPadding(companion),
                            alignment.getCenterStart());
                    boolean onBackChanged = composer.changed(onBack);
                    Object onClick = composer.rememberedValue();
                    // The click callback is rebuilt only when onBack changes, so IconButton sees
                    // the same instance otherwise.
                    if (onBackChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ActionPairLambda(onBack, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    // The trailing 12 marks the third and fourth parameters as defaulted, so
                    // IconButton uses its own enabled value and interaction source instead of the
                    // false and null passed here.
                    IconButtonKt.IconButton((Function0) onClick, buttonModifier, false, null, (Function2) TelveMexLambdas.backIconLambda, composer, 24576, 12);
                    // endNode closes the node opened by startReusableNode and must stay paired
                    // with it.
                    composer.endNode();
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
