/*
 * Starts the traffic-cam test as a coroutine on each call. It launches a new
 * TrafficCamTestCoroutine bound to the view model on the dispatcher held by DispatcherHolder, then
 * returns at once without waiting for it.
 */
package app.reports.actions;

import kotlinx.coroutines.Dispatchers;
import app.core.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import scheduling.Dispatcher;
import scheduling.DispatcherHolder;

public final class LaunchReportAction implements Function0 {
    public final TestMeisterViewModel viewModel;

    public LaunchReportAction(TestMeisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // functions2.Function0
    public final Object invoke() {
        // A fresh coroutine object is made on every call, so repeated invocations launch separate
        // runs.
        TrafficCamTestCoroutine coroutine = new TrafficCamTestCoroutine(this.viewModel, null);
        Dispatcher dispatcher = Dispatchers.getDefault();
        CoroutineScopeKt.launch(DispatcherHolder.dispatcher, coroutine);
        return Unit.INSTANCE;
    }
}
