/*
 * Composable body that draws the settings screen. It remembers two no-argument callbacks built
 * from the one settings-action function, a SettingsDeferredAction and a SettingsItemClickAction,
 * and hands them with all captured view models to SettingsScreenKt.SettingsScreen. Both callbacks
 * are recreated only when that function changes or their slots are empty, so the screen gets
 * stable callbacks across recompositions; when the composer may skip, nothing is called.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.composables2.DisabledCountriesViewModel;
import app.bottomsheet.AppIconViewModel;
import app.bottomsheet.CustomRouteBottomSheetViewModel;
import app.bottomsheet.SpeedPickerBottomSheetViewModel;
import app.bottomsheet.MapStyleViewModel;
import app.bottomsheet.UserPinViewModel;
import app.menu.compose.DisabledSpeedCamsViewModel;
import app.settings.extra.SettingsViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.UnlockExtraDialogViewModel;
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel;
import autostart.AutoStartViewModel;
import settings.SettingsScreenKt;
import settings.warnings.WarningsSettingsViewModel;
import elbenia.ElbeNiaViewModel;

public final class SettingsScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Field names do not describe their contents: stringsSource holds the AppIconViewModel,
     * navigator the ConfirmationDialogViewModel, colorScheme the
     * UserPinConfirmSelectionDialogViewModel and so on, so go by type.
     */
    public final DisabledCountriesViewModel activityContext;
    public final DisabledSpeedCamsViewModel dateFormatter;
    public final ElbeNiaViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onSettingsAction;
    public final SettingsViewModel permissions;
    public final AutoStartViewModel resources;
    public final AppIconViewModel stringsSource;
    public final CustomRouteBottomSheetViewModel configSource;
    public final MapStyleViewModel localeSource;
    public final SpeedPickerBottomSheetViewModel flagsSource;
    public final UserPinViewModel preferences;
    public final settings.SettingsViewModel settingsStore;
    public final ConfirmationDialogViewModel navigator;
    public final UnlockExtraDialogViewModel analytics;
    public final UserPinConfirmSelectionDialogViewModel colorScheme;
    public final WarningsSettingsViewModel themeSource;

    /**
     * The DisabledSpeedCamsViewModel arrives as sharedViewModel and is kept in dateFormatter;
     * every other parameter goes to the field of the same name.
     */
    public SettingsScreenContent(DisabledCountriesViewModel activityContext, DisabledSpeedCamsViewModel sharedViewModel, ElbeNiaViewModel viewModel, kotlin.jvm.functions.Function1 onSettingsAction, SettingsViewModel permissions, AutoStartViewModel resources, AppIconViewModel stringsSource, CustomRouteBottomSheetViewModel configSource, MapStyleViewModel localeSource, SpeedPickerBottomSheetViewModel flagsSource, UserPinViewModel preferences, settings.SettingsViewModel settingsStore, ConfirmationDialogViewModel navigator, UnlockExtraDialogViewModel analytics, UserPinConfirmSelectionDialogViewModel colorScheme, WarningsSettingsViewModel themeSource) {
        this.onSettingsAction = onSettingsAction;
        this.viewModel = viewModel;
        this.settingsStore = settingsStore;
        this.themeSource = themeSource;
        this.stringsSource = stringsSource;
        this.preferences = preferences;
        this.permissions = permissions;
        this.navigator = navigator;
        this.analytics = analytics;
        this.configSource = configSource;
        this.flagsSource = flagsSource;
        this.colorScheme = colorScheme;
        this.activityContext = activityContext;
        this.dateFormatter = sharedViewModel;
        this.localeSource = localeSource;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A null or non-Integer flags argument throws while unboxing.
        invoke((Composer) composer, ((Integer) flags).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Skips the body when the composer reports nothing changed
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end are paired and active only while a trace is recording.
                ComposerKt.traceEventStart(855266636, flags, -1, "nl.talririx.controllers.activities.settings.SettingsRoot.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsActivity.kt:239)");
            }
            kotlin.jvm.functions.Function1 onAction = this.onSettingsAction;
            // The first remembered slot holds SettingsDeferredAction(onAction, 0); it is replaced
            // only when changed() reports a different onAction or the slot is empty, and otherwise
            // the earlier instance is reused.
            boolean actionChanged = composer.changed(onAction);
            Object firstCallback = composer.rememberedValue();
            if (actionChanged || firstCallback == Composer.Companion.getEmpty()) {
                firstCallback = new SettingsDeferredAction(onAction, 0);
                composer.updateRememberedValue(firstCallback);
            }
            kotlin.jvm.functions.Function0 onFirst = (kotlin.jvm.functions.Function0) firstCallback;
            kotlin.jvm.functions.Function1 onAction2 = this.onSettingsAction;
            // The function is checked again instead of reusing actionChanged because each
            // changed() call records its own slot; both checks compare the same function, so the
            // two callbacks are rebuilt together.
            boolean actionChanged2 = composer.changed(onAction2);
            Object secondCallback = composer.rememberedValue();
            // The same rule applies to the second callback, which sends SettingsAction.Upgrade
            // whenever it is invoked.
            if (actionChanged2 || secondCallback == Composer.Companion.getEmpty()) {
                secondCallback = new SettingsItemClickAction(onAction2);
                composer.updateRememberedValue(secondCallback);
            }
            // SettingsScreen takes the view models in a different order from the constructor,
            // starting with viewModel, settingsStore and themeSource and ending with
            // dateFormatter, localeSource and resources, so match positions by type when editing
            // this call.
            SettingsScreenKt.SettingsScreen(null, onFirst, (kotlin.jvm.functions.Function0) secondCallback, this.viewModel, this.settingsStore, this.themeSource, this.stringsSource, this.preferences, this.permissions, this.navigator, this.analytics, this.configSource, this.flagsSource, this.colorScheme, this.activityContext, this.dateFormatter, this.localeSource, this.resources, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when skipping is allowed, for example with flags 2 and bit 1 clear; the
            // group's previous output is kept.
            composer.skipToGroupEnd();
        }
    }
}
