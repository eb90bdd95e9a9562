/*
 * Click callback that flips the disabled mark of one speed camera, then passes an
 * UpdateDisabledSpeedCamsAction for the view model to launchInScope with the IO dispatcher.
 */
package app.menu.compose;

import android.app.Application;

import app.util3.ReportTextsKt;
import app.core.coroutines.CoroutineScopeKt;

import nl.talririx.fmcore.data.model.reports.SpeedCam;

public final class SpeedCamAddLambda implements kotlin.jvm.functions.Function0 {
    public final DisabledSpeedCamsViewModel viewModel;
    public final SpeedCam speedCam;

    public SpeedCamAddLambda(DisabledSpeedCamsViewModel viewModel, SpeedCam speedCam) {
        this.viewModel = viewModel;
        this.speedCam = speedCam;
    }

    @Override
    public final Object invoke() {
        Application app = viewModel.application;
        SpeedCam speedCam = this.speedCam;
        // The stored value is the negation of the current one, so this toggles rather than only
        // adding. A camera read as disabled becomes enabled, and one read as enabled becomes
        // disabled.
        ReportTextsKt.setDisabled(speedCam, app, !ReportTextsKt.isDisabled(app, speedCam));
        UpdateDisabledSpeedCamsAction block = new UpdateDisabledSpeedCamsAction(viewModel, null);
        // Ensures the dispatchers are initialised before launching.
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        CoroutineScopeKt.launchInScope(kotlinx.coroutines.Dispatchers.getIO(), block);
        return kotlin.Unit.INSTANCE;
    }
}
