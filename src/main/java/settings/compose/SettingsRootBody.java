/*
 * Innermost of three nested settings root layers: it renders SpeedPickerBottomSheet with the
 * SpeedPickerBottomSheetViewModel it holds and puts SettingsRootInnerContent inside that sheet. It
 * holds the same sixteen values that SettingsRootContent and SettingsRootSection carry and hands
 * all of them, unchanged and in the same positional order, to the next layer. SettingsRootSection
 * creates it as the content it passes to the map style sheet. When Compose reports no changed
 * input, the body is skipped and the sheet is not emitted again.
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
import app.bottomsheet.SpeedPickerBottomSheetKt;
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

public final class SettingsRootBody implements Function2 {
   /**
    * The sixteen fields are references passed in by the enclosing layer; apart from the speed
    * picker view model, each is only forwarded.
    */
   public final DisabledCountriesViewModel disabledCountriesViewModel;
   public final DisabledSpeedCamsViewModel disabledSpeedCamsViewModel;
   public final ElbeNiaViewModel elbeNiaViewModel;
   public final Function1 onSettingsAction;
   public final SettingsViewModel extraSettingsViewModel;
   public final AutoStartViewModel autoStartViewModel;
   public final AppIconViewModel appIconViewModel;
   public final CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel;
   public final MapStyleViewModel mapStyleViewModel;
   /**
    * Typed SpeedPickerBottomSheetViewModel; it is both the view model of the sheet drawn here and
    * one of the values forwarded into that sheet's content.
    */
   public final SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2;
   public final UserPinViewModel userPinViewModel;
   /**
    * This settings.SettingsViewModel is a different type from the
    * app.settings.extra.SettingsViewModel in extraSettingsViewModel, so the compiler rejects
    * swapping the two in any constructor call.
    */
   public final settings.SettingsViewModel settingsViewModel;
   public final ConfirmationDialogViewModel confirmationDialogViewModel;
   public final UnlockExtraDialogViewModel unlockExtraDialogViewModel;
   public final UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel;
   public final WarningsSettingsViewModel warningsSettingsViewModel;

   /**
    * Arguments are positional and follow the same order in all three layer classes; adding a view
    * model means adding a field, parameter and argument here and in SettingsRootContent and
    * SettingsRootSection.
    */
   public SettingsRootBody(DisabledCountriesViewModel disabledCountriesViewModel, DisabledSpeedCamsViewModel disabledSpeedCamsViewModel, ElbeNiaViewModel elbeNiaViewModel, Function1 onSettingsAction, SettingsViewModel extraSettingsViewModel, AutoStartViewModel autoStartViewModel, AppIconViewModel appIconViewModel, CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel, MapStyleViewModel mapStyleViewModel, SpeedPickerBottomSheetViewModel customRouteBottomSheetViewModel2, UserPinViewModel userPinViewModel, settings.SettingsViewModel settingsViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, UnlockExtraDialogViewModel unlockExtraDialogViewModel, UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel, WarningsSettingsViewModel warningsSettingsViewModel) {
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
      // For changed = 2 the first argument is false and the composer may skip this body; for
      // changed = 0 or 3 it is true and the sheet is emitted.
      if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      } else {
         // Tracing brackets the body only while a composition trace is running, and the start and
         // end checks must stay paired so events match.
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1235217946, changed, -1, "nl.talririx.controllers.activities.settings.SettingsRoot.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsActivity.kt:236)");
         }

         // Fields are copied to locals and passed on as they are; no value is replaced or checked
         // for null on the way down.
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
         // rememberComposableLambda keeps one ComposableLambda per slot and refreshes its block on
         // each run, so the sheet gets a stable content object while the new
         // SettingsRootInnerContent carries the current references; null goes as the sheet's first
         // argument.
         SpeedPickerBottomSheetKt.SpeedPickerBottomSheet(null, customRouteBottomSheetViewModel2, (Function2) ComposableLambdaKt.rememberComposableLambda(855266636, true, new SettingsRootInnerContent(disabledCountriesViewModel, disabledSpeedCamsViewModel, elbeNiaViewModel, onSettingsAction, extraSettingsViewModel, autoStartViewModel, appIconViewModel, customRouteBottomSheetViewModel, mapStyleViewModel, customRouteBottomSheetViewModel2, userPinViewModel, settingsViewModel, confirmationDialogViewModel, unlockExtraDialogViewModel, userPinConfirmSelectionDialogViewModel, warningsSettingsViewModel), composer, 54), composer, 384, 1);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
