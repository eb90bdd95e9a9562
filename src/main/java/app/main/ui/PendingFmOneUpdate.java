/*
 * Coroutine body run for a pending FM_ONE firmware update value. When the value has release notes
 * and the activity has no recorded pendingSession, it builds a FirmwareUpdateSheet for the update,
 * shows it, clears the view model's pending FM_ONE value and records the sheet as pendingSession.
 * create stores the value in a new instance, and invoke runs it straight away.
 */
package app.main.ui;

import app.navigation3.LicensePlateMainRoute;
import ble.sheet.FirmwareUpdateSheet;

import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.managers.ble.BleDeviceType;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.activities.main.MainActivity$setupPendingFMDevicesUpdates$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PendingFmOneUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final MainActivity activity;
	public Object update;
	public PendingFmOneUpdate(MainActivity activity, kotlin.coroutines.Continuation<? super PendingFmOneUpdate> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.activity = activity;
	}
	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        PendingFmOneUpdate pendingFmOneUpdate = new PendingFmOneUpdate(activity, (kotlin.coroutines.Continuation) continuation);
        pendingFmOneUpdate.update = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) pendingFmOneUpdate;
	}
	@Override
	public final Object invoke(Object p1, Object p2) {
        // p1 is cast to BleDeviceUpdate before create, so a value of another type throws
        // ClassCastException here. PendingFmDeviceUpdate instead defers that cast to
        // invokeSuspend.
        return ((PendingFmOneUpdate) (Object) create((BleDeviceUpdate) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
	}
	@Override
	public final Object invokeSuspend(Object result) {
        BleDeviceUpdate pendingUpdate = (BleDeviceUpdate) update;
        kotlin.ResultKt.throwOnFailure(result);
        // A null update, missing release notes or an open pendingSession all skip the sheet, so at
        // most one recorded sheet exists at a time.
        if (pendingUpdate != null && pendingUpdate.getReleasenotes() != null && activity.pendingSession == null) {

            FirmwareUpdateSheet bottomsheet = new FirmwareUpdateSheet(activity, new LicensePlateMainRoute(1));
            bottomsheet.showReleaseNotes();
            bottomsheet.setDeviceType(BleDeviceType.FM_ONE);
            bottomsheet.bindUpdate(pendingUpdate);
            bottomsheet.e().x(3);
            bottomsheet.e().t(true);
            bottomsheet.show();

            activity.getViewModel().pendingFmOneUpdate.setValue(null);

            // Recording the sheet after show makes the pendingSession check above block further
            // sheets until the session is cleared.
            activity.pendingSession = bottomsheet;
        }

        return kotlin.Unit.INSTANCE;
	}
}
