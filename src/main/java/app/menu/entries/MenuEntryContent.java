/*
 * Composes a country picker bottom sheet whose content is a MenuEntriesContent built from the
 * captured back stack and six view models. The same CountryPickerViewModel instance is handed to
 * the sheet and captured by that content, so both act on one object. Trace events wrap the work
 * only while tracing is active.
 */
package app.menu.entries;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation3.runtime.NavBackStack;

import app.profile.ProfileViewModel;

import app.bottomsheet.CountryPickerBottomSheetKt;
import app.bottomsheet.CountryPickerViewModel;
import app.bottomsheet.GenderPickerViewModel;

import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.EditBirthDateViewModel;
import app.ui.dialogs.EditUsernameDialogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuEntryContent implements Function2 {
        /**
         * The field names do not match the held types: screenState holds the country picker view
         * model, actions the profile one, navigator the confirmation dialog, theme the username
         * dialog, settings the birth date dialog and router the gender picker.
         */
        public final CountryPickerViewModel screenState;
        public final ProfileViewModel actions;
        public final ConfirmationDialogViewModel navigator;
        public final EditUsernameDialogViewModel theme;
        public final EditBirthDateViewModel settings;
        public final GenderPickerViewModel router;
        public final NavBackStack backStack;

        public MenuEntryContent(NavBackStack navBackStack, ProfileViewModel profileViewModel, CountryPickerViewModel countryPickerViewModel, GenderPickerViewModel genderPickerViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, EditBirthDateViewModel editBirthDateViewModel, EditUsernameDialogViewModel editUsernameDialogViewModel) {
                this.screenState = countryPickerViewModel;
                this.actions = profileViewModel;
                this.navigator = confirmationDialogViewModel;
                this.theme = editUsernameDialogViewModel;
                this.settings = editBirthDateViewModel;
                this.router = genderPickerViewModel;
                this.backStack = navBackStack;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
                Composer composer = (Composer) p1;
                int $changed = (Integer) p2;
                // When the two low bits of $changed equal 2, false is passed to shouldExecute;
                // values 0, 1 or 3 pass true.
                if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        composer.skipToGroupEnd();
                } else {
                        if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1876916858, $changed, -1, "nl.talririx.menu.navigation.MenuEntries.<anonymous>.<anonymous> (MenuEntries.kt:247)");
                        }
                        // MenuEntriesContent takes its arguments in a different order from this
                        // constructor: back stack, profile, country picker, gender picker,
                        // confirmation dialog, birth date, then username. Keep the two orders in
                        // step when editing either one.
                        CountryPickerBottomSheetKt.CountryPickerBottomSheet(null, this.screenState, ComposableLambdaKt.rememberComposableLambda(1705591641, true, new MenuEntriesContent(this.backStack, this.actions, this.screenState, this.router, this.navigator, this.settings, this.theme), composer, 54), composer, 384);
                        if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                        }
                }
                return Unit.INSTANCE;
        }
}
