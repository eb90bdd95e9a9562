/*
 * Composable body for the settings root. It remembers a SettingsClickAction bound to the
 * settings-action callback, wraps a new SettingsRootContent holding every captured view model in a
 * remembered composable lambda, and gives both to AppIconBottomSheet as its click action and
 * content. The confirmation, unlock, user-pin confirmation and ElbeNia dialogs follow the sheet,
 * each fed its own view model. When the composer may skip, none of this runs.
 */
package settings.compose;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.bottomsheet.AppIconBottomSheetKt;
import app.bottomsheet.AppIconViewModel;
import app.bottomsheet.CustomRouteBottomSheetViewModel;
import app.bottomsheet.SpeedPickerBottomSheetViewModel;
import app.bottomsheet.MapStyleViewModel;
import app.bottomsheet.UserPinViewModel;
import app.composables2.DisabledCountriesViewModel;
import app.menu.compose.DisabledSpeedCamsViewModel;
import app.settings.extra.SettingsViewModel;
import app.ui.dialogs.ConfirmationDialogKt;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.UnlockExtraDialogKt;
import app.ui.dialogs.UnlockExtraDialogViewModel;
import app.ui.dialogs.UserPinConfirmSelectionDialogKt;
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel;
import autostart.AutoStartViewModel;
import settings.warnings.WarningsSettingsViewModel;
import elbenia.ElbeNiaDialogKt;
import elbenia.ElbeNiaViewModel;

public final class SettingsRootComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Field names do not match their types: activityContext holds a DisabledCountriesViewModel,
     * dateFormatter a DisabledSpeedCamsViewModel, permissions a SettingsViewModel and so on, so
     * trace which view model reaches which call by type, not by name.
     */
    public final DisabledCountriesViewModel activityContext;
    public final DisabledSpeedCamsViewModel dateFormatter;
    public final ElbeNiaViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onSettingsAction;
    public final SettingsViewModel permissions;
    public final AutoStartViewModel resources;
    public final UserPinViewModel configSource;
    public final settings.SettingsViewModel flagsSource;
    public final WarningsSettingsViewModel localeSource;
    public final UnlockExtraDialogViewModel listModel;
    public final UserPinConfirmSelectionDialogViewModel detailModel;
    public final AppIconViewModel settingsStore;
    public final ConfirmationDialogViewModel stateHolder;

    public final CustomRouteBottomSheetViewModel themeSource;

    public final MapStyleViewModel analytics;

    public final SpeedPickerBottomSheetViewModel localSource;

    public SettingsRootComposable(DisabledCountriesViewModel activityContext, DisabledSpeedCamsViewModel dateFormatter, ElbeNiaViewModel viewModel, kotlin.jvm.functions.Function1 onSettingsAction, SettingsViewModel permissions, AutoStartViewModel resources, AppIconViewModel settingsStore, CustomRouteBottomSheetViewModel themeSource, MapStyleViewModel analytics, SpeedPickerBottomSheetViewModel localSource, UserPinViewModel configSource, settings.SettingsViewModel flagsSource, ConfirmationDialogViewModel stateHolder, UnlockExtraDialogViewModel listModel, UserPinConfirmSelectionDialogViewModel detailModel, WarningsSettingsViewModel localeSource) {
        // Every parameter is stored in the field of the same name; the assignment order differs
        // from the parameter list and has no effect.
        this.settingsStore = settingsStore;
        this.stateHolder = stateHolder;
        this.onSettingsAction = onSettingsAction;
        this.listModel = listModel;
        this.detailModel = detailModel;
        this.viewModel = viewModel;
        this.analytics = analytics;
        this.permissions = permissions;
        this.configSource = configSource;
        this.flagsSource = flagsSource;
        this.localeSource = localeSource;
        this.themeSource = themeSource;
        this.activityContext = activityContext;
        this.dateFormatter = dateFormatter;
        this.localSource = localSource;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        invoke((Composer) composer, ((Integer) flags).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Skips the body when the composer reports nothing changed
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end run only while tracing is on and must stay paired around the
                // body.
                ComposerKt.traceEventStart(-1055601515, flags, -1, "nl.talririx.controllers.activities.settings.SettingsRoot.<anonymous>.<anonymous> (SettingsActivity.kt:222)");
            }
            kotlin.jvm.functions.Function1 onAction = this.onSettingsAction;
            // The click action is rebuilt only when onAction differs from the last recorded one or
            // the slot is still empty, so AppIconBottomSheet keeps the same SettingsClickAction
            // across recompositions; remembered values are read by position, so moving this block
            // shifts which slot it reads.
            boolean actionChanged = composer.changed(onAction);
            Object rememberedClick = composer.rememberedValue();
            if (actionChanged || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = new SettingsClickAction(onAction);
                composer.updateRememberedValue(rememberedClick);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedClick;
            // A new SettingsRootContent is built on every run from the constructor arguments in
            // constructor order plus the same onAction; rememberComposableLambda keeps one lambda
            // for this position and updates it with that content.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(87750017, true, new SettingsRootContent(this.activityContext, this.dateFormatter, this.viewModel, onAction, this.permissions, this.resources, this.settingsStore, this.themeSource, this.analytics, this.localSource, this.configSource, this.flagsSource, this.stateHolder, this.listModel, this.detailModel, this.localeSource), composer, 54);
            // settingsStore is the AppIconViewModel and stateHolder the
            // ConfirmationDialogViewModel; the same ConfirmationDialogViewModel instance also
            // drives ConfirmationDialog on the next line, so the sheet and the dialog share it.
            AppIconBottomSheetKt.AppIconBottomSheet(null, this.settingsStore, this.stateHolder, onClick, null, (kotlin.jvm.functions.Function2) content, composer, 196608);
            ConfirmationDialogKt.ConfirmationDialog(null, this.stateHolder, composer, 0, 1);
            UnlockExtraDialogKt.UnlockExtraDialog(null, this.listModel, composer, 0, 1);
            UserPinConfirmSelectionDialogKt.UserPinConfirmSelectionDialog(null, this.detailModel, composer, 0, 1);
            // The activity is read from LocalActivity at this point of the composition rather than
            // stored in a field.
            ElbeNiaDialogKt.ElbeNiaDialog(null, this.viewModel, composer.consume(LocalActivityKt.getLocalActivity()), composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when the composer may skip, for example with flags 2: (2 & 3) != 2 is false
            // and bit 1 is clear; skipToGroupEnd leaves this group's earlier output in place.
            composer.skipToGroupEnd();
        }
    }
}
