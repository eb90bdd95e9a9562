/*
 * Renders the overlay settings screen as a navigation destination. It passes SettingsOverlay the
 * confirmation dialog view model, a dismiss callback and a DotLambdaAdapter built from the
 * settings view model. Only the adapter is remembered in the composition; the navigator and
 * onDismiss are forwarded exactly as given at construction.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.dot.onboarding.DotLambdaAdapter;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.settings.extra.SettingsOverlayKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

public final class SettingsNavigatorScreen implements Function4 {
    /**
     * Despite the field name, this holds a ConfirmationDialogViewModel and is handed to
     * SettingsOverlay unchanged.
     */
    public final ConfirmationDialogViewModel navigator;
    public final SettingsViewModel viewModel;
    public final Function0 onDismiss;

    public SettingsNavigatorScreen(ConfirmationDialogViewModel navigator, SettingsViewModel viewModel, Function0 onDismiss) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // The scope and back-stack entry go only to this helper; the screen itself does not read
        // them.
        int changed = IconHelper.unboxInt((Integer) changedArg, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-315729666, changed, -1, "com.example.app.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:450)");
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        Object remembered = composer.rememberedValue();
        // Recreated only on the first composition or when changedInstance sees a different
        // settings view model, so the overlay otherwise keeps a stable callback.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new DotLambdaAdapter(settingsViewModel, 2);
            composer.updateRememberedValue(remembered);
        }
        Function1 callback = (Function1) remembered;
        Unit unit = Unit.INSTANCE;
        // Arguments run dialog view model, adapter, then dismiss callback; mask 3 defaults the two
        // leading nulls.
        SettingsOverlayKt.SettingsOverlay(null, null, this.navigator, callback, this.onDismiss, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
