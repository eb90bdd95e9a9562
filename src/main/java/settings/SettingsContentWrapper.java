/*
 * Stores every argument of one SettingsScreen call: the modifier, two actions, the settings view
 * models and two flag words. invoke replays that call on the composer passed in. The wrapper only
 * stores and forwards, so a rerun gets exactly the view models present when it was created.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bottomsheet.AppIconViewModel;
import app.bottomsheet.CustomRouteBottomSheetViewModel;
import app.bottomsheet.SpeedPickerBottomSheetViewModel;
import app.bottomsheet.MapStyleViewModel;
import app.bottomsheet.UserPinViewModel;
import app.composables2.DisabledCountriesViewModel;
import app.menu.compose.DisabledSpeedCamsViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.UnlockExtraDialogViewModel;
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel;
import autostart.AutoStartViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import settings.warnings.WarningsSettingsViewModel;
import elbenia.ElbeNiaViewModel;

/**
 * Both Function0 values are at the front of the argument list, next to each other.
 */
public final class SettingsContentWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final ElbeNiaViewModel elbeNiaViewModel;
    public final SettingsViewModel settingsViewModel;
    public final WarningsSettingsViewModel warningsSettingsViewModel;
    public final AppIconViewModel appIconViewModel;
    public final UserPinViewModel userPinViewModel;
    /**
     * A SettingsViewModel from app.settings.extra, a different type from this package's
     * SettingsViewModel. Both are passed to SettingsScreen.
     */
    public final app.settings.extra.SettingsViewModel extraSettingsViewModel;
    public final ConfirmationDialogViewModel confirmationDialogViewModel;
    public final UnlockExtraDialogViewModel unlockExtraDialogViewModel;
    public final CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel;
    /**
     * Holds a SpeedPickerBottomSheetViewModel and is passed right after
     * customRouteBottomSheetViewModel.
     */
    public final SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2;
    public final UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel;
    public final DisabledCountriesViewModel disabledCountriesViewModel;
    public final DisabledSpeedCamsViewModel disabledSpeedCamsViewModel;
    public final MapStyleViewModel mapStyleViewModel;
    public final AutoStartViewModel autoStartViewModel;
    /**
     * Flag word for the first group of parameters. Only this word gets its lowest bit set when
     * replayed.
     */
    public final int changed;
    /**
     * Flag word for the remaining parameters. It goes through updateChangedFlags without any bit
     * ORed in.
     */
    public final int changed1;

    /**
     * Takes every dependency of one SettingsScreen call plus the two flag words, and only stores
     * them.
     */
    public SettingsContentWrapper(Modifier modifier, Function0 firstAction, Function0 secondAction, ElbeNiaViewModel elbeNiaViewModel, SettingsViewModel settingsViewModel, WarningsSettingsViewModel warningsSettingsViewModel, AppIconViewModel appIconViewModel, UserPinViewModel userPinViewModel, app.settings.extra.SettingsViewModel extraSettingsViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, UnlockExtraDialogViewModel unlockExtraDialogViewModel, CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel, SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2, UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel, DisabledCountriesViewModel disabledCountriesViewModel, DisabledSpeedCamsViewModel disabledSpeedCamsViewModel, MapStyleViewModel mapStyleViewModel, AutoStartViewModel autoStartViewModel, int changed, int changed1) {
        this.modifier = modifier;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.elbeNiaViewModel = elbeNiaViewModel;
        this.settingsViewModel = settingsViewModel;
        this.warningsSettingsViewModel = warningsSettingsViewModel;
        this.appIconViewModel = appIconViewModel;
        this.userPinViewModel = userPinViewModel;
        this.extraSettingsViewModel = extraSettingsViewModel;
        this.confirmationDialogViewModel = confirmationDialogViewModel;
        this.unlockExtraDialogViewModel = unlockExtraDialogViewModel;
        this.customRouteBottomSheetViewModel = customRouteBottomSheetViewModel;
        this.customRouteBottomSheetViewModel2 = customRouteBottomSheetViewModel2;
        this.userPinConfirmSelectionDialogViewModel = userPinConfirmSelectionDialogViewModel;
        this.disabledCountriesViewModel = disabledCountriesViewModel;
        this.disabledSpeedCamsViewModel = disabledSpeedCamsViewModel;
        this.mapStyleViewModel = mapStyleViewModel;
        this.autoStartViewModel = autoStartViewModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        // The argument order must match SettingsScreen. The view models all have distinct types,
        // but firstAction and secondAction share a type, so swapping them would still compile and
        // change behaviour.
        SettingsScreenKt.SettingsScreen(modifier, firstAction, secondAction, elbeNiaViewModel, settingsViewModel, warningsSettingsViewModel, appIconViewModel, userPinViewModel, extraSettingsViewModel, confirmationDialogViewModel, unlockExtraDialogViewModel, customRouteBottomSheetViewModel, customRouteBottomSheetViewModel2, userPinConfirmSelectionDialogViewModel, disabledCountriesViewModel, disabledSpeedCamsViewModel, mapStyleViewModel, autoStartViewModel, ((Composer) object), RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
