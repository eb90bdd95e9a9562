/*
 * Supplies the inner composable content for two screens, selected by variant. Variant 0 treats the
 * held listener as a ConfettiUpdateScope, overrides LocalDensity with a value from
 * ProvidedDensityHelper, and composes ContentLambda variant 0 inside it. Any other variant treats
 * the listener as a DashboardFragment and collects the main view model's activity event flow. In
 * portrait it then sets the binding root's background from the theme, depending on the content
 * state. It always composes DashboardRoot with the fragment's view models.
 */
package app.ui.popups;

import theme2.ColorResources;
import theme2.FmxColors;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import app.databinding.FragmentDashboardFmxBinding;
import app.navigation2.ActivityEvents;
import app.valsaza.ProvidedDensityHelper;

import dashboard.DashboardFragment;
import dashboard.DashboardRootKt;
import dashboard.DashboardViewModel;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmx.activities.main.MainViewModel;

import smiley.SmileyViewModel;

import kotlin.Unit;

public final class ThemedContentLambda implements Function2 {
    public final int variant;
    public final View.OnCreateContextMenuListener rawContentLambda;

    public ThemedContentLambda(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.variant = i;
        this.rawContentLambda = onCreateContextMenuListener;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        View rootView;
        FragmentDashboardFmxBinding fragmentDashboardFmxBinding;
        Unit u = Unit.INSTANCE;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.rawContentLambda;
        switch (this.variant) {
            case 0: {
                Composer it = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1110953191, intValue, -1, "nl.talririx.views.popups.SoundOffPopup.onCreate.<anonymous>.<anonymous>.<anonymous> (SoundOffPopup.kt:52)");
                    }
                    // The provided density is derived by ProvidedDensityHelper from the current
                    // LocalDensity value and 1.0f, so everything inside ContentLambda sees that
                    // derived density instead of the inherited one.
                    ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
                    // The remembered key 504795175 equals the trace key used by ContentLambda
                    // variant 0.
                    CompositionLocalKt.CompositionLocalProvider(ProvidedDensityHelper.provideDensity(it.consume(CompositionLocalsKt.getLocalDensity()), 1.0f, localDensity), (Function2) ComposableLambdaKt.rememberComposableLambda(504795175, true, new ContentLambda((ConfettiUpdateScope) onCreateContextMenuListener, 0), it, 54), it, ProvidedValue.$stable | 48);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    it.skipToGroupEnd();
                }
                return u;
            }
            default: {
                // A listener of another type fails with ClassCastException as soon as this branch
                // is composed.
                DashboardFragment dashboardFragment = (DashboardFragment) onCreateContextMenuListener;
                Composer composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-685235586, intValue2, -1, "nl.talririx.fmx.fragments.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (DashboardFragment.kt:91)");
                    }
                    StateFlow activityEventFlow = ((MainViewModel) dashboardFragment.mainViewModel.getValue()).activityEventFlow;
                    // rootView starts as null, so a missing binding leaves it null and the
                    // background step is skipped.
                    rootView = null;
                    // collectAsState subscribes to the StateFlow and recomposes when it emits; its
                    // value is read below, so a new event reruns the coloring.
                    State collectAsState = SnapshotStateKt.collectAsState(activityEventFlow, null, composer, 0, 1);
                    // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. In landscape an empty
                    // replace group is emitted instead, and the background is left unchanged.
                    if (composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 1) {
                        // Each branch opens its own replace group with a distinct key, and groups
                        // close in reverse order, so switching branches replaces that part of the
                        // composition instead of mismatching it.
                        composer.startReplaceGroup(-1381393715);
                        ActivityEvents.ContentState contentState = ((ActivityEvents.ActivityEvent) collectAsState.getValue()).contentState;
                        // Content states other than Shown or Expanded get the default background,
                        // while Shown and Expanded get the elevated one; a Shown state, for
                        // example, takes the else branch and uses getElevated().
                        if (!(contentState instanceof ActivityEvents.ContentState.Shown) && !(contentState instanceof ActivityEvents.ContentState.Expanded)) {
                            composer.startReplaceGroup(126856196);
                            fragmentDashboardFmxBinding = (FragmentDashboardFmxBinding) dashboardFragment.getBinding();
                            if (fragmentDashboardFmxBinding != null) {
                                rootView = fragmentDashboardFmxBinding.rootView;
                            }
                            // With no binding, an empty group stands in for the coloring so the
                            // group structure stays the same.
                            if (rootView == null) {
                                composer.startReplaceGroup(126856195);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1381381186);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                                }
                                FmxColors fmxColors = composer.consume(ColorResources.LocalFmxColors);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                                // The theme color is converted to a packed ARGB int because
                                // View.setBackgroundColor takes an int, not a Compose color.
                                rootView.setBackgroundColor(
                                        ColorKt.toArgb_8_81llA(fmxColors.getBackgroundColors().getDefault())
                                );
                                composer.endReplaceGroup();
                                Unit u2 = Unit.INSTANCE;
                            }
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(126742054);
                            fragmentDashboardFmxBinding = (FragmentDashboardFmxBinding) dashboardFragment.getBinding();
                            if (fragmentDashboardFmxBinding != null) {
                                rootView = fragmentDashboardFmxBinding.rootView;
                            }
                            if (rootView == null) {
                                composer.startReplaceGroup(126742053);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1381384868);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                                }
                                FmxColors fmxColors = composer.consume(ColorResources.LocalFmxColors);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                                // Same steps as the other branch, but with the elevated background
                                // color.
                                rootView.setBackgroundColor(ColorKt.toArgb_8_81llA(fmxColors.getBackgroundColors().getElevated()));
                                composer.endReplaceGroup();
                                Unit u3 = Unit.INSTANCE;
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(126965316);
                        composer.endReplaceGroup();
                    }
                    // DashboardRoot is composed after the orientation check in every case, with
                    // the fragment's four view models.
                    DashboardRootKt.DashboardRoot(null, (DashboardViewModel) dashboardFragment.dashboardViewModel.getValue(), (SmileyViewModel) dashboardFragment.smileyViewModel.getValue(), (SignalViewModel) dashboardFragment.signalViewModel.getValue(), (MainViewModel) dashboardFragment.mainViewModel.getValue(), composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return u;
            }
        }
    }
}
