/*
 * Supplies the content of a hotspot warnings destination as a Navigation Compose content function,
 * which receives the animated scope, the back-stack entry, the composer and the change flags. Each
 * call opens a trace section when tracing is on. It remembers a test-sound lambda bound to the
 * warnings view model, then renders SettingsWarningsHotspot with that view model, the lambda and
 * the actions callback.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.menu.compose.SettingsWarningsHotspotKt;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;

public final class HotspotWarningsRoute implements kotlin.jvm.functions.Function4 {
    /**
     * Captured by the remembered lambda; changedInstance compares this reference with the one
     * stored at the last composition.
     */
    public final WarningsSettingsViewModel viewModel;
    public final androidx.navigation.NavController navController;
    /**
     * Passed unchanged to SettingsWarningsHotspot as its fifth argument; it is never invoked here.
     */
    public final kotlin.jvm.functions.Function0 actions;

    public HotspotWarningsRoute(androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 actions, WarningsSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // The result is used only as the change flags handed to the trace call below.
        int changed = IconHelper.unboxInt((Integer) changedArg, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            // The start call here and traceEventEnd below are both guarded by isTraceInProgress,
            // so the pair stays balanced.
            ComposerKt.traceEventStart(-246719777, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:587)");
        }
        WarningsSettingsViewModel viewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(viewModel);
        Object remembered = composer.rememberedValue();
        // The slot holds Empty on the first composition. A new view-model instance also forces a
        // rebuild, because the lambda captures the model and would otherwise keep calling the old
        // one.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            // The second argument is ignored and the first is cast to Boolean, so a non-Boolean
            // throws ClassCastException; the screen passed on is always HOTSPOTS.
            remembered = (kotlin.jvm.functions.Function2) (premium, signalType) -> { viewModel.playTestSound(nl.talririx.models.enums.SignalScreens.HOTSPOTS, (Boolean) premium); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function2 hotspotAction = (kotlin.jvm.functions.Function2) remembered;
        // The trailing 2 sets bit 1 of the default mask, so the null second argument is replaced
        // by the composable's own default.
        SettingsWarningsHotspotKt.SettingsWarningsHotspot(viewModel, null, hotspotAction, new ui.listitem.NoOpBooleanCallback(), this.actions, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
