/*
 * Outermost of the three nested settings root layers: it renders CustomRouteBottomSheet with the
 * held CustomRouteBottomSheetViewModel and places SettingsRootSection inside it as content. It
 * carries fifteen view models and one action callback, and the only value it uses itself is the
 * custom route sheet view model. The chain continues through SettingsRootSection and then
 * SettingsRootBody, each wrapping the next in one more bottom sheet. As a result, the custom route
 * sheet encloses the map style sheet, which encloses the speed picker sheet.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables2.DisabledCountriesViewModel;

import app.bottomsheet.AppIconViewModel;
import app.bottomsheet.CustomRouteBottomSheetKt;
import app.bottomsheet.CustomRouteBottomSheetViewModel;
import app.bottomsheet.SpeedPickerBottomSheetViewModel;
import app.bottomsheet.MapStyleViewModel;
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

public final class SettingsRootContent implements Function2 {
   public final DisabledCountriesViewModel disabledCountriesViewModel;
   public final DisabledSpeedCamsViewModel disabledSpeedCamsViewModel;
   public final ElbeNiaViewModel elbeNiaViewModel;
   /**
    * Raw Function1 forwarded unchanged through every layer; its argument type is not checked at
    * this level.
    */
   public final Function1 onSettingsAction;
   public final SettingsViewModel extraSettingsViewModel;
   public final AutoStartViewModel autoStartViewModel;
   public final AppIconViewModel appIconViewModel;
   /**
    * The only field this layer reads for itself: it becomes the view model of the outermost sheet
    * and is also forwarded to the inner layers.
    */
   public final CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel;
   public final MapStyleViewModel mapStyleViewModel;
   /**
    * A SpeedPickerBottomSheetViewModel that this layer does not use; SettingsRootBody later gives
    * it to the speed picker sheet.
    */
   public final SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2;
   public final UserPinViewModel userPinViewModel;
   public final settings.SettingsViewModel settingsViewModel;
   public final ConfirmationDialogViewModel confirmationDialogViewModel;
   public final UnlockExtraDialogViewModel unlockExtraDialogViewModel;
   public final UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel;
   public final WarningsSettingsViewModel warningsSettingsViewModel;

   /**
    * The positional parameter order is identical in all three layer classes, which keeps each
    * nested constructor call a straight copy of the fields.
    */
   public SettingsRootContent(DisabledCountriesViewModel disabledCountriesViewModel, DisabledSpeedCamsViewModel disabledSpeedCamsViewModel, ElbeNiaViewModel elbeNiaViewModel, Function1 onSettingsAction, SettingsViewModel extraSettingsViewModel, AutoStartViewModel autoStartViewModel, AppIconViewModel appIconViewModel, CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel, MapStyleViewModel mapStyleViewModel, SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2, UserPinViewModel userPinViewModel, settings.SettingsViewModel settingsViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, UnlockExtraDialogViewModel unlockExtraDialogViewModel, UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel, WarningsSettingsViewModel warningsSettingsViewModel) {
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
      // With changed = 6, 6 & 3 is 2, so the first argument is false and the composer may skip;
      // with changed = 4, 4 & 3 is 0 and the body runs.
      if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      } else {
         // Trace start and end are both gated on isTraceInProgress, so nothing is recorded outside
         // an active trace.
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(87750017, changed, -1, "nl.talririx.controllers.activities.settings.SettingsRoot.<anonymous>.<anonymous>.<anonymous> (SettingsActivity.kt:229)");
         }

         // The locals only re-read the final fields, so the same references reach
         // SettingsRootSection.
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
         // The key -1339670004 given to rememberComposableLambda is the key SettingsRootSection
         // uses in its own traceEventStart, so keep them equal. The remembered lambda survives
         // recompositions, and only its captured block is refreshed.
         CustomRouteBottomSheetKt.CustomRouteBottomSheet(null, customRouteBottomSheetViewModel, (Function2) ComposableLambdaKt.rememberComposableLambda(-1339670004, true, new SettingsRootSection(disabledCountriesViewModel, disabledSpeedCamsViewModel, elbeNiaViewModel, onSettingsAction, extraSettingsViewModel, autoStartViewModel, appIconViewModel, customRouteBottomSheetViewModel, mapStyleViewModel, customRouteBottomSheetViewModel2, userPinViewModel, settingsViewModel, confirmationDialogViewModel, unlockExtraDialogViewModel, userPinConfirmSelectionDialogViewModel, warningsSettingsViewModel), composer, 54), composer, 384);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Returns Unit whether the body ran or was skipped.
      return Unit.INSTANCE;
   }
}
