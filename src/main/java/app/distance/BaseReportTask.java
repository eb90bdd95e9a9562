/*
 * Base for tasks driven by a stream of reports of one type: subclasses supply the report processor
 * and an enabled flow, and the task starts its report manager in onStart and stops it in onStop.
 */
package app.distance;

import androidx.annotation.CallSuper;
import app.alerts2.AlertReportsManager;

import app.alerts2.ReportProcessor;
import app.alerts2.ReportProvider;

import kotlinx.coroutines.flow.Flow;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import kotlin.Lazy;
import kotlin.LazyKt;

import tasks.BaseTask;

public abstract class BaseReportTask<T extends BaseReport> extends BaseTask {
    /**
     * Lazy, so the abstract reportFlow and enabledFlow are first called on access after subclass
     * construction, and start and stop act on the same manager.
     */
    @SuppressWarnings("unchecked")
    public final Lazy<ReportProvider<T>> poller = LazyKt.lazy(() -> new AlertReportsManager<>(reportFlow(), enabledFlow()));

    public abstract Flow<Boolean> enabledFlow();

    public abstract ReportProcessor<T> reportFlow();

    @Override
    @CallSuper
    public void onStart() {
        this.poller.getValue().start();
    }

    @Override
    @CallSuper
    public void onStop() {
        this.poller.getValue().stop();
    }
}
