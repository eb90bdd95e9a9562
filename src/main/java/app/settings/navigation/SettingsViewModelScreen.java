/*
 * Composable navigation destination body for the settings navigation list. It obtains a
 * Hilt-created SettingsNavigationViewModel scoped to the current ViewModelStoreOwner and collects
 * its uiState with lifecycle awareness. It builds three remembered callbacks: one forwarding
 * lifecycle events to that view model, a HudDialogToggleFunction over SettingsViewModel, and a
 * NavigateOnSelectCallback over SettingsViewModel and the NavHostController. These, plus the
 * stored onBack, go to SettingsNavigationScreen. The remember calls read composer slots in a fixed
 * order, so they must stay unconditional and in sequence.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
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
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.hud2.HudDialogToggleFunction;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsNavigationKt;
import settings.SettingsNavigationViewModel;
import settings.SettingsViewModel;
import kotlin.Unit;

public final class SettingsViewModelScreen implements Function4 {
    public final SettingsViewModel settingsViewModel;
    public final Function0 onBack;
    /**
     * This is used only to build the selection callback, and together with settingsViewModel it
     * decides when that callback is recreated.
     */
    public final NavHostController navController;

    public SettingsViewModelScreen(NavHostController navHostController, Function0 onBack, SettingsViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
        this.onBack = onBack;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        int intValue = IconHelper.unboxInt((Integer) changedObject, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1829161392, intValue, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:169)");
        }
        // This opens the outer replaceable group of the view model lookup. The second
        // endReplaceableGroup below must close it before any other composer work, or the group
        // structure becomes unbalanced.
        composer.startReplaceableGroup(1890788296);
        LocalViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE;
        int stable = LocalViewModelStoreOwner.$stable;
        ViewModelStoreOwner current = localViewModelStoreOwner.getCurrent(composer, stable);
        // Without an owner there is nowhere to store the view model, so composition fails with
        // IllegalStateException instead of creating an unscoped instance.
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, composer, 0);
        composer.startReplaceableGroup(1729797275);
        // Owners that supply default creation extras, such as navigation back stack entries
        // carrying their arguments, pass them on. Any other owner gets the empty extras.
        CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // Passing no key means the instance is looked up by class alone, so every lookup within
        // the same owner returns the same SettingsNavigationViewModel.
        ViewModel viewModel = ViewModelKt.viewModel(SettingsNavigationViewModel.class, current, (String) null, factory, defaultViewModelCreationExtras, composer, 36936, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        SettingsNavigationViewModel settingsNavigationViewModel = (SettingsNavigationViewModel) viewModel;
        // Reading the collected value here subscribes this body to uiState, so each new emission
        // triggers a recomposition with the fresh NavigationUIState.
        SettingsNavigationViewModel.NavigationUIState navigationUIState = FlowExtKt.collectAsStateWithLifecycle(settingsNavigationViewModel.uiState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7).getValue();
        boolean changedInstance = composer.changedInstance(settingsNavigationViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // The callback receives a Lifecycle.Event, forwards it unchanged to onLifecycleEvent
            // and returns Unit.
            rememberedValue = (Function1<Lifecycle.Event, Unit>) event -> { settingsNavigationViewModel.onLifecycleEvent(event); return Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 onNavigationAction = (Function1) rememberedValue;
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        boolean changedInstance2 = composer.changedInstance(settingsViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new HudDialogToggleFunction(settingsViewModel, 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 onHudDialogToggle = (Function1) rememberedValue2;
        // The non-short-circuit | makes both changedInstance checks run on every composition,
        // which keeps the slot sequence stable. The callback is rebuilt when either instance
        // changes.
        boolean changedInstance3 = composer.changedInstance(this.settingsViewModel) | composer.changedInstance(this.navController);
        SettingsViewModel settingsViewModel2 = this.settingsViewModel;
        NavHostController navHostController = this.navController;
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new NavigateOnSelectCallback(settingsViewModel2, navHostController);
            composer.updateRememberedValue(rememberedValue3);
        }
        // The stored onBack is passed straight through. The three remembered callbacks keep their
        // identity across recompositions unless their captured instances change.
        SettingsNavigationKt.SettingsNavigationScreen(null, null, navigationUIState, onNavigationAction, onHudDialogToggle, this.onBack, (Function1) rememberedValue3, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
