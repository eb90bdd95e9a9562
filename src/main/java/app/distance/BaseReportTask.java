package app.distance;

import androidx.annotation.CallSuper;
import androidx.compose.foundation.text.input.internal.n;

import app.alerts2.ReportProcessor;
import app.alerts2.ReportProvider;

import kotlinx.coroutines.flow.Flow;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import kotlin.Lazy;
import kotlin.LazyKt;

import tasks.BaseTask;

public abstract class BaseReportTask<T extends BaseReport> extends BaseTask {
    /**
     * Created on first use by onStart or onStop, so both act on the same ReportProvider. Overrides
     * must call super, or polling never starts or stops.
     */
    public final Lazy poller = LazyKt.lazy(new n(this, 3));

    public abstract Flow<Boolean> getEnabledFlow();

    public abstract ReportProcessor<T> getReportFlow();

    @Override
    @CallSuper
    public void onStart() {
        ((ReportProvider) this.poller.getValue()).start();
    }

    @Override
    @CallSuper
    public void onStop() {
        ((ReportProvider) this.poller.getValue()).stop();
    }
}
