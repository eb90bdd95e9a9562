/*
 * Click callback with the same steps as SpeedCamAddLambda: it flips the disabled mark of one speed
 * camera, then passes an UpdateDisabledSpeedCamsAction for the view model to launchInScope with
 * the IO dispatcher.
 */
package app.menu.compose;

import android.app.Application;

import app.util3.ReportTextsKt;
import app.core.coroutines.CoroutineScopeKt;

import nl.talririx.fmcore.data.model.reports.SpeedCam;

public final class SpeedCamRemoveLambda implements kotlin.jvm.functions.Function0 {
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
        // isDisabled is read before setDisabled writes its negation, so calling this twice returns
        // the camera to its first state.
        ReportTextsKt.setDisabled(speedCam, app, !ReportTextsKt.isDisabled(app, speedCam));
        UpdateDisabledSpeedCamsAction value = new UpdateDisabledSpeedCamsAction(viewModel, null);
        // Ensures the dispatchers are initialised before launching.
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        CoroutineScopeKt.launchInScope(kotlinx.coroutines.Dispatchers.getIO(), value);

        return kotlin.Unit.INSTANCE;
    }
}
