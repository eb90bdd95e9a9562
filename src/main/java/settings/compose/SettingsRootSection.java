/*
 * Middle layer of the three nested settings root layers: SettingsRootContent places it inside the
 * custom route sheet. It renders SettingsMapStyleBottomSheet.ModalSheet with the map style and
 * extra settings view models, putting SettingsRootBody inside as the sheet's content. Of its
 * sixteen held values it reads only those two for itself, and every value, those two included, is
 * forwarded unchanged to SettingsRootBody. Because the three layers copy the same field list, a
 * change to that list must be made identically in each, or the constructor calls between them stop
 * compiling.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables2.DisabledCountriesViewModel;

import app.bottomsheet.AppIconViewModel;
import app.bottomsheet.CustomRouteBottomSheetViewModel;
import app.bottomsheet.SpeedPickerBottomSheetViewModel;
import app.bottomsheet.MapStyleViewModel;
import app.bottomsheet.SettingsMapStyleBottomSheet;
import app.bottomsheet.UserPinViewModel;

import app.settings.extra.SettingsViewModel;

import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.UnlockExtraDialogViewModel;
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel;

import app.menu.compose.DisabledSpeedCamsViewModel;

import settings.warnings.WarningsSettingsViewModel;

import elbenia.ElbeNiaViewModel;

import autostart.AutoStartViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsRootSection implements Function2 {
   public final DisabledCountriesViewModel disabledCountriesViewModel;
   public final DisabledSpeedCamsViewModel disabledSpeedCamsViewModel;
   public final ElbeNiaViewModel elbeNiaViewModel;
   public final Function1 onSettingsAction;
   /**
    * The app.settings.extra.SettingsViewModel, passed to the map style sheet here alongside
    * mapStyleViewModel; it is distinct from the settings.SettingsViewModel field below.
    */
   public final SettingsViewModel extraSettingsViewModel;
   public final AutoStartViewModel autoStartViewModel;
   public final AppIconViewModel appIconViewModel;
   public final CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel;
   /**
    * Read here as the map style sheet's view model and still forwarded, so the inner layers hold
    * the same instance.
    */
   public final MapStyleViewModel mapStyleViewModel;
   public final SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2;
   public final UserPinViewModel userPinViewModel;
   public final settings.SettingsViewModel settingsViewModel;
   public final ConfirmationDialogViewModel confirmationDialogViewModel;
   public final UnlockExtraDialogViewModel unlockExtraDialogViewModel;
   public final UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel;
   /**
    * Last of the forwarded values; nothing in this layer reads it.
    */
   public final WarningsSettingsViewModel warningsSettingsViewModel;

   /**
    * Stores each argument as given, with no validation, in the same positional order as the other
    * two layers.
    */
   public SettingsRootSection(DisabledCountriesViewModel disabledCountriesViewModel, DisabledSpeedCamsViewModel disabledSpeedCamsViewModel, ElbeNiaViewModel elbeNiaViewModel, Function1 onSettingsAction, SettingsViewModel extraSettingsViewModel, AutoStartViewModel autoStartViewModel, AppIconViewModel appIconViewModel, CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel, MapStyleViewModel mapStyleViewModel, SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2, UserPinViewModel userPinViewModel, settings.SettingsViewModel settingsViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, UnlockExtraDialogViewModel unlockExtraDialogViewModel, UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel, WarningsSettingsViewModel warningsSettingsViewModel) {
      this.disabledCountriesViewModel = disabledCountriesViewModel;
      this.disabledSpeedCamsViewModel = disabledSpeedCamsViewModel;
      this.elbeNiaViewModel = elbeNiaViewModel;
      this.onSettingsAction = onSettingsAction;
      this.extraSettingsViewModel = extraSettingsViewModel;
      this.autoStartViewModel = autoStartViewModel;
      this.appIconViewModel = appIconViewModel;
      this.customRouteBottomSheetViewModel = customRouteBottomSheetViewModel;
      this.mapStyleViewModel = mapStyleViewModel;
      this.customRouteBottomSheetViewModel2 = customRouteBottomSheetViewModel2;
      this.userPinViewModel = userPinViewModel;
      this.settingsViewModel = settingsViewModel;
      this.confirmationDialogViewModel = confirmationDialogViewModel;
      this.unlockExtraDialogViewModel = unlockExtraDialogViewModel;
      this.userPinConfirmSelectionDialogViewModel = userPinConfirmSelectionDialogViewModel;
      this.warningsSettingsViewModel = warningsSettingsViewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // For changed = 2 the first argument is false and the composer may skip; for changed = 1 it
      // is true and bit 0 is also passed, so the body runs.
      if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      } else {
         // Trace events are recorded only during an active trace, and each start is matched by the
         // end below.
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1339670004, changed, -1, "nl.talririx.controllers.activities.settings.SettingsRoot.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsActivity.kt:232)");
         }

         // Plain copies of the fields; the same references go into the new SettingsRootBody.
         DisabledCountriesViewModel disabledCountriesViewModel = this.disabledCountriesViewModel;
         DisabledSpeedCamsViewModel disabledSpeedCamsViewModel = this.disabledSpeedCamsViewModel;
         ElbeNiaViewModel elbeNiaViewModel = this.elbeNiaViewModel;
         Function1 onSettingsAction = this.onSettingsAction;
         SettingsViewModel extraSettingsViewModel = this.extraSettingsViewModel;
         AutoStartViewModel autoStartViewModel = this.autoStartViewModel;
         AppIconViewModel appIconViewModel = this.appIconViewModel;
         CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel = this.customRouteBottomSheetViewModel;
         MapStyleViewModel mapStyleViewModel = this.mapStyleViewModel;
         SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2 = this.customRouteBottomSheetViewModel2;
         UserPinViewModel userPinViewModel = this.userPinViewModel;
         settings.SettingsViewModel settingsViewModel = this.settingsViewModel;
         ConfirmationDialogViewModel confirmationDialogViewModel = this.confirmationDialogViewModel;
         UnlockExtraDialogViewModel unlockExtraDialogViewModel = this.unlockExtraDialogViewModel;
         UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel = this.userPinConfirmSelectionDialogViewModel;
         WarningsSettingsViewModel warningsSettingsViewModel = this.warningsSettingsViewModel;
         // The first argument is null, followed by the map style and extra settings view models;
         // the key 1235217946 matches the trace key inside SettingsRootBody.
         // rememberComposableLambda returns the same ComposableLambda on every recomposition of
         // this slot and replaces only its block, so ModalSheet sees an unchanged content
         // parameter.
         SettingsMapStyleBottomSheet.ModalSheet(null, mapStyleViewModel, extraSettingsViewModel, (Function2) ComposableLambdaKt.rememberComposableLambda(1235217946, true, new SettingsRootBody(disabledCountriesViewModel, disabledSpeedCamsViewModel, elbeNiaViewModel, onSettingsAction, extraSettingsViewModel, autoStartViewModel, appIconViewModel, customRouteBottomSheetViewModel, mapStyleViewModel, customRouteBottomSheetViewModel2, userPinViewModel, settingsViewModel, confirmationDialogViewModel, unlockExtraDialogViewModel, userPinConfirmSelectionDialogViewModel, warningsSettingsViewModel), composer, 54), composer, 3072);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Unit is returned on both the skipped and executed paths, as Function2 requires a value.
      return Unit.INSTANCE;
   }
}
