package app.main.ui;

import app.navigation3.LicensePlateMainRoute;
import ble.sheet.FirmwareUpdateSheet;

import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.managers.ble.BleDeviceType;

@ec.e_2(c = "nl.talririx.fmx.activities.main.MainActivity$setupPendingFMDevicesUpdates$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PendingFmOneUpdate extends ec.i_2 implements nc.p {
	public final MainActivity activity;
	public Object update;
	public PendingFmOneUpdate(MainActivity activity, cc.e_2<? super PendingFmOneUpdate> continuation) {
		super(2, (cc.e_2) continuation);
		this.activity = activity;
	}
	@Override
	public final cc.e_2<yb.b0_2> create(Object value, cc.e_2<?> continuation) {
        // Each call builds a fresh instance holding the emitted update.
        PendingFmOneUpdate pendingFmOneUpdate = new PendingFmOneUpdate(activity, (cc.e_2) continuation);
        pendingFmOneUpdate.update = value;
        return (cc.e_2<yb.b0_2>) (cc.e_2) pendingFmOneUpdate;
	}
	@Override
	public final Object invoke(Object p1, Object p2) {
        return ((PendingFmOneUpdate) (Object) create((BleDeviceUpdate) p1, (cc.e_2) p2)).invokeSuspend(yb.b0_2.a);
	}
	@Override
	public final Object invokeSuspend(Object result) {
        BleDeviceUpdate pendingUpdate = (BleDeviceUpdate) update;
        yb.o_2.b(result);
        // The sheet opens only for a non-null update that has release notes, and only while
        // pendingSession is empty, which PendingFmDeviceUpdate also checks.
        if (pendingUpdate != null && pendingUpdate.getReleasenotes() != null && activity.pendingSession == null) {

            FirmwareUpdateSheet bottomsheet = new FirmwareUpdateSheet(activity, new LicensePlateMainRoute(1));
            bottomsheet.showReleaseNotes();
            bottomsheet.setDeviceType(BleDeviceType.FM_ONE);
            bottomsheet.bindUpdate(pendingUpdate);
            bottomsheet.e().x(3);
            bottomsheet.e().t(true);
            bottomsheet.show();

            // The pending FM_ONE value is cleared so this update is shown once.
            activity.getViewModel().pendingFmOneUpdate.setValue(null);

            // While this is set, neither update handler opens another sheet.
            activity.pendingSession = bottomsheet;
        }

        return yb.b0_2.a;
	}
}
