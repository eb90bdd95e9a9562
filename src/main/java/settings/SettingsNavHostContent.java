/*
 * Builds the settings navigation host. On each run that is not skipped, it remembers four NavHost
 * transition functions and a SettingsNavGraph builder holding every settings view model, then
 * shows a NavHost that starts at "settings". It then reads an optional Bundle from bundleState.
 * For each boolean flag set in it, it tells SettingsViewModel the target NavItem and moves the
 * controller to the matching route, and finally it clears the view model's navigationRequest. The
 * same NavHostController and SettingsViewModel serve both the graph and this flag handling.
 */
package settings;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import app.bottomsheet.AppIconViewModel;
import app.bottomsheet.CustomRouteBottomSheetViewModel;
import app.bottomsheet.SpeedPickerBottomSheetViewModel;
import app.bottomsheet.MapStyleViewModel;
import app.bottomsheet.UserPinViewModel;
import app.composables2.DisabledCountriesViewModel;
import app.menu.compose.DisabledSpeedCamsViewModel;
import app.settings.navigation.NavItem;
import app.settings.navigation.NavigationExtensionsKt;
import app.profile.ProfileSemanticsSwitch;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.UnlockExtraDialogViewModel;
import autostart.AutoStartViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import elbenia.ElbeNiaViewModel;
import settings.warnings.WarningsSettingsViewModel;

public final class SettingsNavHostContent implements Function2 {
    public final NavHostController navController;
    public final SettingsViewModel settingsViewModel;
    public final WarningsSettingsViewModel warningsSettingsViewModel;
    public final ElbeNiaViewModel elbeNiaDialogViewModel;
    public final AppIconViewModel appIconViewModel;
    public final UserPinViewModel userPinViewModel;
    public final app.settings.extra.SettingsViewModel extraSettingsViewModel;
    public final ConfirmationDialogViewModel confirmationDialogViewModel;
    public final UnlockExtraDialogViewModel unlockExtraDialogViewModel;
    public final CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel;
    public final MapStyleViewModel settingsMapStyleBottomSheetViewModel;
    public final SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2;
    public final DisabledCountriesViewModel disabledCountriesViewModel;
    public final DisabledSpeedCamsViewModel disabledSpeedCamsViewModel;
    public final AutoStartViewModel autoStartViewModel;
    /**
     * Unlike the view models, this is compared with changed (equality) instead of changedInstance
     * (identity).
     */
    public final Function0 onDorneDorClicked;
    /**
     * Holds a nullable Bundle of navigation flags, which invoke reads.
     */
    public final State bundleState;

    public SettingsNavHostContent(NavHostController navHostController, SettingsViewModel settingsViewModel, WarningsSettingsViewModel warningsSettingsViewModel, ElbeNiaViewModel elbeNiaDialogViewModel, AppIconViewModel appIconViewModel, UserPinViewModel userPinViewModel, app.settings.extra.SettingsViewModel extraSettingsViewModel, ConfirmationDialogViewModel dialogViewModel, UnlockExtraDialogViewModel unlockExtraDialogViewModel, CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel, MapStyleViewModel settingsMapStyleBottomSheetViewModel, SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2, DisabledCountriesViewModel disabledCountriesViewModel, DisabledSpeedCamsViewModel disabledSpeedCamsViewModel, AutoStartViewModel autoStartViewModel, Function0 onDorneDorClicked, State bundleState) {
        navController = navHostController;
        this.settingsViewModel = settingsViewModel;
        this.warningsSettingsViewModel = warningsSettingsViewModel;
        this.elbeNiaDialogViewModel = elbeNiaDialogViewModel;
        this.appIconViewModel = appIconViewModel;
        this.userPinViewModel = userPinViewModel;
        this.extraSettingsViewModel = extraSettingsViewModel;
        this.confirmationDialogViewModel = dialogViewModel;
        this.unlockExtraDialogViewModel = unlockExtraDialogViewModel;
        this.customRouteBottomSheetViewModel = customRouteBottomSheetViewModel;
        this.settingsMapStyleBottomSheetViewModel = settingsMapStyleBottomSheetViewModel;
        this.customRouteBottomSheetViewModel2 = customRouteBottomSheetViewModel2;
        this.disabledCountriesViewModel = disabledCountriesViewModel;
        this.disabledSpeedCamsViewModel = disabledSpeedCamsViewModel;
        this.autoStartViewModel = autoStartViewModel;
        this.onDorneDorClicked = onDorneDorClicked;
        this.bundleState = bundleState;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int composerValue = (Integer) object2;
        // The body is skipped only when the low two bits equal 2 and the force bit is clear. For
        // example, flags 2 give (2 & 3) == 2 and allow a skip, while flags 0 or 3 run the body.
        if (composer.shouldExecute((composerValue & 3) != 2, composerValue & 1)) {
            // Trace calls are paired: the start here and the end near the bottom of this branch,
            // and both run only while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1987215356, composerValue, -1, "nl.talririx.fmx.composables.settings.general.SettingsScreen.<anonymous> (SettingsScreen.kt:194)");
            }
            // Each transition function gets its own remembered slot. Slots are matched by
            // position, so the order of these reads must stay the same on every run.
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty marks a slot that has never been filled, so each function is created on the
            // first composition only.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new SettingsNavSlideIn();
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 navHostSlideIn = (Function1) rememberedValue;

            rememberedValue = composer.rememberedValue();
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new SettingsNavSlideOut();
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 navHostSlideOut = (Function1) rememberedValue;

            rememberedValue = composer.rememberedValue();
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new SettingsNavTransition();
                composer.updateRememberedValue(rememberedValue);
            }
            // These four values are passed to NavHost in this order as the enter, exit, pop-enter
            // and pop-exit transitions.
            Function1 navHostSlideInPop = (Function1) rememberedValue;

            rememberedValue = composer.rememberedValue();
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = ProfileSemanticsSwitch.INSTANCE.getSlideOutToEnd();
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 navHostSlideOutPop = (Function1) rememberedValue;

            // The code uses | rather than || so every changed check runs. Each check reads and
            // records its own slot, and short-circuiting would shift the slots used after it.
            boolean inputsChanged = composer.changedInstance(navController)
                    | composer.changedInstance(settingsViewModel)
                    | composer.changedInstance(warningsSettingsViewModel)
                    | composer.changedInstance(elbeNiaDialogViewModel)
                    | composer.changedInstance(appIconViewModel)
                    | composer.changedInstance(userPinViewModel)
                    | composer.changedInstance(extraSettingsViewModel)
                    | composer.changedInstance(confirmationDialogViewModel)
                    | composer.changedInstance(unlockExtraDialogViewModel)
                    | composer.changedInstance(customRouteBottomSheetViewModel)
                    | composer.changedInstance(settingsMapStyleBottomSheetViewModel)
                    | composer.changedInstance(customRouteBottomSheetViewModel2)
                    | composer.changedInstance(disabledCountriesViewModel)
                    | composer.changedInstance(disabledSpeedCamsViewModel)
                    | composer.changedInstance(autoStartViewModel)
                    | composer.changed(onDorneDorClicked);

            rememberedValue = composer.rememberedValue();
            // The graph builder is rebuilt on the first run or when any captured dependency
            // changes. For example, a new NavHostController instance makes inputsChanged true and
            // replaces the old builder.
            if (inputsChanged || rememberedValue == companion.getEmpty()) {
                rememberedValue = new SettingsNavGraph(navController, disabledCountriesViewModel, disabledSpeedCamsViewModel, elbeNiaDialogViewModel,
                        onDorneDorClicked, extraSettingsViewModel, autoStartViewModel, appIconViewModel, customRouteBottomSheetViewModel, settingsMapStyleBottomSheetViewModel,
                        customRouteBottomSheetViewModel2, userPinViewModel, settingsViewModel, confirmationDialogViewModel, unlockExtraDialogViewModel, warningsSettingsViewModel);
                composer.updateRememberedValue(rememberedValue);
            }
            // "settings" is the start destination, and the remembered SettingsNavGraph is the
            // builder that defines the routes.
            NavHostKt.NavHost(navController, "settings", null, null, null, navHostSlideIn, navHostSlideOut, navHostSlideInPop, navHostSlideOutPop, null, (Function1) rememberedValue, composer, 115015728, 0, 540);

            SettingsViewModel viewModel = settingsViewModel;
            // Reading the State during composition subscribes this content, so a new Bundle makes
            // it run again and repeat the checks below.
            Bundle value = (Bundle) bundleState.getValue();
            if (value != null) {
                // Each key is checked on its own with false as the default, so a missing key does
                // nothing and several true keys each navigate, in this order. The view model is
                // always told before the controller moves. This runs in the body, not in an
                // effect, so it repeats on every run while a non-null bundle is held.
                if (value.getBoolean("auto_start_key", false)) {
                    viewModel.navigateTo(NavItem.Autostart.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "autostart");
                }
                // This key sets NavItem.Overlay in the view model but moves the controller to the
                // "advanced" route.
                if (value.getBoolean("OVERLAY_KEY", false)) {
                    viewModel.navigateTo(NavItem.Overlay.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "advanced");
                }
                if (value.getBoolean("MAP_SETTINGS_KEY", false)) {
                    viewModel.navigateTo(NavItem.MapView2.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "mapview");
                }
                // Nested targets take two steps, parent before child, and the view model is told
                // of each. A calendar flag gives Advanced then Calendar2 and the routes "advanced"
                // then "calendar".
                if (value.getBoolean("calendar_key", false)) {
                    viewModel.navigateTo(NavItem.Advanced.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "advanced");
                    viewModel.navigateTo(NavItem.Advanced.Calendar2.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "calendar");
                }
                if (value.getBoolean("social_media_blocker_key", false)) {
                    viewModel.navigateTo(NavItem.Advanced.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "advanced");

                    viewModel.navigateTo(NavItem.Advanced.DoNotDisturb.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "do_not_disturb");
                }
                if (value.getBoolean("cits_parking_key", false)) {
                    viewModel.navigateTo(NavItem.Parking2.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "parking");
                }
                if (value.getBoolean("advertisements", false)) {
                    viewModel.navigateTo(NavItem.Ads.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "ads");
                }
                if (value.getBoolean("focus_mode", false)) {
                    viewModel.navigateTo(NavItem.FocusMode.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "focus_mode");
                }
                if (value.getBoolean("navigate_to_contacts", false)) {
                    viewModel.navigateTo(NavItem.Advanced.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "advanced");
                    viewModel.navigateTo(NavItem.Advanced.Contacts.INSTANCE);
                    NavigationExtensionsKt.navigateToRoute(navController, "contacts");
                }

                // Runs after any non-null bundle, even one where no key matched. Only
                // navigationRequest is cleared here; bundleState is read, not written.
                viewModel.navigationRequest.setValue(null);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the composer jumps past this group and keeps what the last run
            // produced.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
