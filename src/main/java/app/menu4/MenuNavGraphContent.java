/*
 * Middle layer of the menu graph's nested sheets. MenuNavGraphTransition wraps this object in a
 * GenderPickerBottomSheet. When this object is invoked with a composer and changed flags, it
 * places a CountryPickerBottomSheet bound to the CountryPickerViewModel. That sheet gets a
 * remembered composable lambda which builds MenuGraphContent from the nav controller and all seven
 * view models. The object only holds references and passes them down in the same order its
 * constructor takes them.
 */
package app.menu4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import app.bottomsheet.CountryPickerBottomSheetKt;
import app.bottomsheet.CountryPickerViewModel;
import app.bottomsheet.GenderPickerViewModel;
import app.menu.MenuViewModel;
import app.profile.ProfileViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.EditBirthDateViewModel;
import app.ui.dialogs.EditUsernameDialogViewModel;

import kotlin.Unit;

public final class MenuNavGraphContent implements kotlin.jvm.functions.Function2 {
    /**
     * Field names do not follow the types: $actions holds the ConfirmationDialogViewModel,
     * $menuActions the EditUsernameDialogViewModel, $routeActions the EditBirthDateViewModel,
     * $sheetState the GenderPickerViewModel and $state the CountryPickerViewModel.
     */
    public final ConfirmationDialogViewModel $actions;
    public final EditUsernameDialogViewModel $menuActions;
    public final NavHostController $navController;
    public final MenuViewModel $root;
    public final EditBirthDateViewModel $routeActions;
    public final GenderPickerViewModel $sheetState;
    public final CountryPickerViewModel $state;
    public final ProfileViewModel $viewModel;

    public MenuNavGraphContent(NavHostController navHostController, ProfileViewModel profileViewModel, CountryPickerViewModel countryPickerViewModel, GenderPickerViewModel genderPickerViewModel, MenuViewModel menuViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, EditBirthDateViewModel editBirthDateViewModel, EditUsernameDialogViewModel editUsernameDialogViewModel) {
        this.$state = countryPickerViewModel;
        this.$viewModel = profileViewModel;
        this.$actions = confirmationDialogViewModel;
        this.$menuActions = editUsernameDialogViewModel;
        this.$routeActions = editBirthDateViewModel;
        this.$sheetState = genderPickerViewModel;
        this.$navController = navHostController;
        this.$root = menuViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // When the changed flags allow skipping, skipToGroupEnd keeps the sheet from the previous
        // composition instead of rebuilding it.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1994203886, intValue, -1,
                        "nl.talririx.menu.presentation.deprecated.menuGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MenuNavigation.kt:90)");
            }
            // Copying the fields into effectively final locals lets the lambda below capture the
            // values themselves rather than this.
            NavHostController navController = this.$navController;
            ProfileViewModel viewModel = this.$viewModel;
            CountryPickerViewModel state = this.$state;
            GenderPickerViewModel sheetState = this.$sheetState;
            MenuViewModel root = this.$root;
            ConfirmationDialogViewModel actions = this.$actions;
            EditBirthDateViewModel routeActions = this.$routeActions;
            EditUsernameDialogViewModel menuActions = this.$menuActions;
            // The same state object goes both to the sheet and into MenuGraphContent, so the sheet
            // and the content read one CountryPickerViewModel.
            CountryPickerBottomSheetKt.CountryPickerBottomSheet(null, state,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-208987599, true,
                    (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, changed) -> { new MenuGraphContent(navController, viewModel, state, sheetState, root, actions, routeActions, menuActions).invoke(c, changed); return Unit.INSTANCE; },
                    composer, 54), composer, 384, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
