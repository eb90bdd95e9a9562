package app.main.ui;

import ble.sheet.FirmwareUpdateSheet;

import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.managers.ble.BleDeviceType;

@ec.e_2(c = "nl.talririx.fmx.activities.main.MainActivity$setupPendingFMDevicesUpdates$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PendingFmDeviceUpdate extends ec.i_2 implements nc.p {
	public final MainActivity activity;
	public Object update;
	public PendingFmDeviceUpdate(MainActivity activity, cc.e_2<? super PendingFmDeviceUpdate> continuation) {
		super(2, (cc.e_2) continuation);
		this.activity = activity;
	}
	@Override
	public final cc.e_2<yb.b0_2> create(Object value, cc.e_2<?> continuation) {
        // Each call builds a fresh instance carrying the emitted update.
        PendingFmDeviceUpdate pendingFmDeviceUpdate = new PendingFmDeviceUpdate(activity, (cc.e_2) continuation);
        pendingFmDeviceUpdate.update = value;
        return (cc.e_2<yb.b0_2>) (cc.e_2) pendingFmDeviceUpdate;
	}
	@Override
	public final Object invoke(Object p1, Object p2) {
        return ((PendingFmDeviceUpdate) (Object) create(p1, (cc.e_2) p2)).invokeSuspend(yb.b0_2.a);
	}
	@Override
	public final Object invokeSuspend(Object result) {
        BleDeviceUpdate pendingUpdate = (BleDeviceUpdate) update;
        yb.o_2.b(result);
        // The sheet opens only for a non-null update that has release notes, and only while no
        // other sheet is stored in pendingSession.
        if (pendingUpdate != null && pendingUpdate.getReleasenotes() != null && activity.pendingSession == null) {

            FirmwareUpdateSheet bottomsheet = new FirmwareUpdateSheet(activity, new androidx.compose.runtime.tooling.b(2));
            bottomsheet.showReleaseNotes();
            bottomsheet.setDeviceType(BleDeviceType.FM_TWO);
            bottomsheet.bindUpdate(pendingUpdate);
            bottomsheet.e().x(3);
            bottomsheet.e().t(true);
            bottomsheet.show();

            // The pending FM_TWO value is cleared so the same update does not reopen the sheet.
            activity.getViewModel().pendingFmTwoUpdate.setValue(null);

            // While this is set, both this handler and PendingFmOneUpdate skip showing a sheet.
            activity.pendingSession = bottomsheet;
        }

        return yb.b0_2.a;
	}
}
