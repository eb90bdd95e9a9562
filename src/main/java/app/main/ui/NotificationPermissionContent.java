/*
 * Compose content for the notification-permission sheet. It collects the permission view model's
 * state flow and, unless the state is HIDE, renders NotificationPermissionBottomSheet inside
 * FMXTheme. The shown and hidden branches sit in separate replace groups, so the composer can swap
 * the sheet in and out as the state changes.
 */
package app.main.ui;

import notification.permission.NotificationPermissionBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.bottomsheet.PermissionSheetState;
import theme3.ThemeKt;

import nl.talririx.fmx.activities.main.MainActivity;

public final class NotificationPermissionContent implements kotlin.jvm.functions.Function2 {
	public final MainActivity activity;
	public NotificationPermissionContent(MainActivity activity) {
		 this.activity = activity;
	}
	@Override
	public final Object invoke(Object p1, Object p2) {
		int changed;
        Composer composer = (Composer)p1;
        if (composer.shouldExecute(((changed = (Integer)p2) & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1915384753, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpNotificationPermissionBottomSheet.<anonymous>.<anonymous> (MainActivity.kt:1609)");
            }
            // collectAsState yields a State that updates as stateFlow emits, so a change to or
            // from HIDE recomposes this block.
            State state = SnapshotStateKt.collectAsState(activity.getNotificationPermissionViewModel().stateFlow, null, composer, 0, 1);
            if (state.getValue() != PermissionSheetState.HIDE) {
                // Each branch opens its own replace group with a distinct key. The hidden branch
                // keeps an empty group, so the group structure is balanced in both cases.
                composer.startReplaceGroup(1708544583);
                // The inner lambda ignores sheetChanged and calls the bottom sheet with null, 0
                // and 1 as its fixed arguments.
                ThemeKt.FMXTheme(null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(592867568, true, (kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit>) (sheetComposer, sheetChanged) -> { NotificationPermissionBottomSheetKt.NotificationPermissionBottomSheet(null, sheetComposer, 0, 1); return kotlin.Unit.INSTANCE; }, composer, 54), composer, 48, 1);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1710462739);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
	}
}
