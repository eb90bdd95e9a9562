/*
 * Composable destination content for the menu graph, called by navigation with an
 * AnimatedContentScope, the NavBackStackEntry, the composer and changed flags. It places a
 * GenderPickerBottomSheet bound to the GenderPickerViewModel. That sheet gets a remembered
 * composable lambda wrapping a new MenuNavGraphContent, which in turn adds the country picker
 * sheet and the graph content. All eight captured references flow down unchanged.
 */
package app.menu4;

import iconpaths.IconHelper;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.bottomsheet.CountryPickerViewModel;
import app.bottomsheet.GenderPickerBottomSheetKt;
import app.bottomsheet.GenderPickerViewModel;
import iconpaths.IconHelper;
import app.menu.MenuViewModel;
import app.profile.ProfileViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.EditBirthDateViewModel;
import app.ui.dialogs.EditUsernameDialogViewModel;

import kotlin.Unit;

public final class MenuNavGraphTransition implements kotlin.jvm.functions.Function4 {
    public final ConfirmationDialogViewModel $actions;
    public final EditUsernameDialogViewModel $menuActions;
    public final NavHostController $navController;
    public final MenuViewModel $root;
    public final EditBirthDateViewModel $routeActions;
    public final GenderPickerViewModel $sheetState;
    public final CountryPickerViewModel $state;
    public final ProfileViewModel $viewModel;

    public MenuNavGraphTransition(NavHostController navHostController, ProfileViewModel profileViewModel, CountryPickerViewModel countryPickerViewModel, GenderPickerViewModel genderPickerViewModel, MenuViewModel menuViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, EditBirthDateViewModel editBirthDateViewModel, EditUsernameDialogViewModel editUsernameDialogViewModel) {
        // Assignment order differs from parameter order, but each field receives the parameter of
        // its own type.
        this.$sheetState = genderPickerViewModel;
        this.$state = countryPickerViewModel;
        this.$viewModel = profileViewModel;
        this.$actions = confirmationDialogViewModel;
        this.$menuActions = editUsernameDialogViewModel;
        this.$routeActions = editBirthDateViewModel;
        this.$navController = navHostController;
        this.$root = menuViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        NavBackStackEntry entry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        // IconHelper.unboxInt is given the boxed flags along with scope and entry and their
        // parameter names, and it yields the int changed value used for tracing.
        int changed = IconHelper.unboxInt((Integer) p4, scope, "$this$composable", entry, "it");
        // Unlike MenuNavGraphContent, this body has no shouldExecute check, so it runs on every
        // call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(811081706, changed, -1,
                    "nl.talririx.menu.presentation.deprecated.menuGraph.<anonymous>.<anonymous>.<anonymous> (MenuNavigation.kt:87)");
        }
        // The locals are read into the MenuNavGraphContent constructor in that class's parameter
        // order.
        NavHostController navController = this.$navController;
        ProfileViewModel viewModel = this.$viewModel;
        CountryPickerViewModel state = this.$state;
        GenderPickerViewModel sheetState = this.$sheetState;
        MenuViewModel root = this.$root;
        ConfirmationDialogViewModel actions = this.$actions;
        EditBirthDateViewModel routeActions = this.$routeActions;
        EditUsernameDialogViewModel menuActions = this.$menuActions;
        // A new MenuNavGraphContent is built on each run, but rememberComposableLambda keeps one
        // lambda holder for its key and updates it with the latest instance.
        GenderPickerBottomSheetKt.GenderPickerBottomSheet(null, sheetState,
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1994203886, true,
                new MenuNavGraphContent(navController, viewModel, state, sheetState, root, actions, routeActions, menuActions),
                composer, 54), composer, 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
