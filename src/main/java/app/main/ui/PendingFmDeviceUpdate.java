/*
 * Coroutine body run for a pending FM_TWO firmware update value. When the value has release notes
 * and the activity has no recorded pendingSession, it builds a FirmwareUpdateSheet for the update,
 * shows it, clears the view model's pending FM_TWO value and records the sheet as pendingSession.
 * create copies the incoming value into a fresh instance, and invoke runs that instance at once.
 */
package app.main.ui;

import ble.sheet.FirmwareUpdateSheet;

import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.managers.ble.BleDeviceType;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.activities.main.MainActivity$setupPendingFMDevicesUpdates$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PendingFmDeviceUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final MainActivity activity;
	public Object update;
	public PendingFmDeviceUpdate(MainActivity activity, kotlin.coroutines.Continuation<? super PendingFmDeviceUpdate> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.activity = activity;
	}
	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        PendingFmDeviceUpdate pendingFmDeviceUpdate = new PendingFmDeviceUpdate(activity, (kotlin.coroutines.Continuation) continuation);
        // Each value gets its own instance, so update is never shared between runs.
        pendingFmDeviceUpdate.update = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) pendingFmDeviceUpdate;
	}
	@Override
	public final Object invoke(Object p1, Object p2) {
        return ((PendingFmDeviceUpdate) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
	}
	@Override
	public final Object invokeSuspend(Object result) {
        BleDeviceUpdate pendingUpdate = (BleDeviceUpdate) update;
        kotlin.ResultKt.throwOnFailure(result);
        // A null update, null release notes or an existing pendingSession all skip the sheet. The
        // last check means no second sheet opens while one is recorded.
        if (pendingUpdate != null && pendingUpdate.getReleasenotes() != null && activity.pendingSession == null) {

            FirmwareUpdateSheet bottomsheet = new FirmwareUpdateSheet(activity, new androidx.compose.runtime.tooling.b(2));
            bottomsheet.showReleaseNotes();
            bottomsheet.setDeviceType(BleDeviceType.FM_TWO);
            bottomsheet.bindUpdate(pendingUpdate);
            bottomsheet.e().x(3);
            bottomsheet.e().t(true);
            bottomsheet.show();

            activity.getViewModel().pendingFmTwoUpdate.setValue(null);

            // pendingSession is set only after show, so every later run skips until pendingSession
            // becomes null again.
            activity.pendingSession = bottomsheet;
        }

        return kotlin.Unit.INSTANCE;
	}
}
