package app.menu.compose;

import android.app.Application;

import app.util3.ReportTextsKt;
import app.core.coroutines.CoroutineScopeKt;

import nl.talririx.fmcore.data.model.reports.SpeedCam;

public final class SpeedCamRemoveLambda implements nc.a_2 {
    public final DisabledSpeedCamsViewModel viewModel;
    public final SpeedCam speedCam;

    public SpeedCamRemoveLambda(DisabledSpeedCamsViewModel viewModel, SpeedCam speedCam) {

        this.viewModel = viewModel;
        this.speedCam = speedCam;
    }

    @Override
    public final Object invoke() {
        Application app = viewModel.application;
        SpeedCam speedCam = this.speedCam;
        // Same body as SpeedCamAddLambda: it flips the stored disabled state rather than only
        // removing.
        ReportTextsKt.setDisabled(speedCam, app, !ReportTextsKt.isDisabled(app, speedCam));
        // The update launches only after the flip is written, so it reads the new state.
        UpdateDisabledSpeedCamsAction value = new UpdateDisabledSpeedCamsAction(viewModel, null);
        // Ensures the dispatchers are initialised before launching.
        gd.c_2 defaultDispatcher = zc.u0_2.a;
        CoroutineScopeKt.launchInScope(gd.b.a, value);

        return yb.b0_2.a;
    }
}
