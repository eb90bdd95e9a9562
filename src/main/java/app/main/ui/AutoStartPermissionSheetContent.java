/*
 * Compose body that shows the auto-start activation bottom sheet for the main activity. It
 * registers a permission-request launcher whose result, granted or not, hides the sheet through
 * the activity's AutoStartController; the sheet's primary action launches that request through
 * PermissionLauncherAction and its secondary action hides the sheet directly. Each callback is
 * remembered and rebuilt only when the activity or launcher instance changes.
 */
package app.main.ui;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.bottomsheet.ActivateAutoStartBottomSheetKt;
import app.bottomsheet.AutoStartController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.activities.main.MainActivity;

public final class AutoStartPermissionSheetContent implements Function2 {
    public final MainActivity activity;

    public AutoStartPermissionSheetContent(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        int i = MainActivity.TAG_NONE;
        // Runs unless the low two bits of changed are 2 and skipping is allowed; otherwise the
        // previous content is kept.
        if (composer.shouldExecute(true ^ ((changed & 3) == 2), changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(659455851, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpAutoStartPermissionBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1556)");
            }
            // The contract takes a permission name and returns whether it was granted.
            ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();
            MainActivity activity = this.activity;
            // changedInstance compares by identity, so a recreated activity replaces the handler
            // and drops the reference to the old one.
            boolean activityChanged = composer.changedInstance(activity);
            Object resultHandler = composer.rememberedValue();
            // The handler ignores granted, so both a grant and a refusal hide the sheet.
            if (activityChanged || resultHandler == Composer.Companion.getEmpty()) {
                resultHandler = (Function1<Boolean, Unit>) granted -> { activity.getAutoStartController().update(AutoStartController.ActivateAutoStartAction.HIDE); return Unit.INSTANCE; };
                composer.updateRememberedValue(resultHandler);
            }
            // The launcher is tied to this composition; the permission name is supplied only when
            // the launcher is launched.
            ManagedActivityResultLauncher<String, Boolean> requestNotificationsPermissionLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(permission,
                    (Function1) resultHandler, composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            AutoStartController autoStartController = activity.getAutoStartController();
            boolean launcherChanged = composer.changedInstance(requestNotificationsPermissionLauncher);
            Object requestPermissionAction = composer.rememberedValue();
            // Rebuilding on a new launcher instance keeps the primary action from holding an older
            // launcher.
            if (launcherChanged || requestPermissionAction == Composer.Companion.getEmpty()) {
                requestPermissionAction = new PermissionLauncherAction(requestNotificationsPermissionLauncher, 0);
                composer.updateRememberedValue(requestPermissionAction);
            }
            Function0 onRequestPermission = (Function0) requestPermissionAction;
            // Each remember slot checks its own key, so the activity is compared again here.
            boolean activityChangedAgain = composer.changedInstance(activity);
            Object secondaryAction = composer.rememberedValue();
            if (activityChangedAgain || secondaryAction == Composer.Companion.getEmpty()) {
                // "Maybe later": the sheet closes (the startup flags it once reset exist nowhere in the tree).
                secondaryAction = (Function0<Unit>) () -> { activity.getAutoStartController().update(AutoStartController.ActivateAutoStartAction.HIDE); return Unit.INSTANCE; };
                composer.updateRememberedValue(secondaryAction);
            }
            // The final composable argument emits nothing.
            ActivateAutoStartBottomSheetKt.ActivateAutoStartBottomSheet(companion, autoStartController, onRequestPermission,
                    (Function0) secondaryAction, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (behindComposer, behindChanged) -> Unit.INSTANCE, composer, 24582);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
