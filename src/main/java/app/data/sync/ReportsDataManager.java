package app.data.sync;

import android.content.Context;

import app.config2.CountryFilter;
import app.data.report.BaseReportDataService;
import app.fuel2.DataWarning;
import app.fuel2.DataWarningListeners;
import app.lazy.SingletonHolder;
import app.log2.AppLog;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase;

import kotlinx.coroutines.BuildersKt;

public final class ReportsDataManager extends BaseReportDataService {
    /**
     * The holder is built from WarningStateCompanion.INSTANCE, passed as its factory.
     */
    public static final Companion companion = new Companion(WarningStateCompanion.INSTANCE);
    public static long startTime;
    public static DataWarning warningState;
    public final Context context;
    public final int pageSize;
    public final DbReportsDatabase reportsDatabase;
    /**
     * syncFlowState names the same object as syncFlow, which is created from -1L.
     */
    public static final MutableStateFlow syncFlow = StateFlowKt.MutableStateFlow(-1L);
    public static final MutableStateFlow syncFlowState = ReportsDataManager.syncFlow;
    public static final long warningLimit = kotlin.time.DurationKt.toDuration(70, kotlin.time.DurationUnit.SECONDS);
    public static final long longWarningLimit = kotlin.time.DurationKt.toDuration(3, kotlin.time.DurationUnit.MINUTES);

    static {
        // Set once when the class loads, so every instance measures warnings from that moment, not
        // from its own creation.
        ReportsDataManager.startTime = System.currentTimeMillis();
        ReportsDataManager.warningState = DataWarning.NO_WARNING;
    }

    public ReportsDataManager(Context context) {
        super(context);
        this.context = context;
        this.reportsDatabase = DbReportsDatabase.Companion.getInstance(context);
        this.pageSize = 10;
    }

    @Override
    public final long getRetryDelay() {
        // The delay depends on CountryFilter.country: 15 seconds when it is 0, 30 seconds for any
        // other value.
        return CountryFilter.country == 0 ? TimeUnit.SECONDS.toMillis(15L) : TimeUnit.SECONDS.toMillis(30L);
    }

    @Override
    public final int getMaxRetries() {
        // The retry cap reuses pageSize, so both are 10.
        return this.pageSize;
    }

    @Override
    public final Object updateCountry(int country, SuspendLambda continuation) {
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new UpdateCountryData(country, null, this), continuation);
    }

    // Picks the warning level from the time elapsed since startTime.
    public static final void updateWarningState(ReportsDataManager reportsDataManager) {
        long elapsed = System.currentTimeMillis() - startTime;
        // The longer limit is tested first, or every long wait would stop at WARNING. Comparisons
        // are strict, so exactly reaching a limit keeps the lower level.
        DataWarning state = elapsed > kotlin.time.Duration.getInWholeMilliseconds_impl(longWarningLimit)
                ? DataWarning.WARNING_LONG
                : elapsed > kotlin.time.Duration.getInWholeMilliseconds_impl(warningLimit) ? DataWarning.WARNING : DataWarning.NO_WARNING;
        Companion.setWarningState(companion, state);
    }

    public static final class Companion extends SingletonHolder<ReportsDataManager> {
        public static final void setWarningState(Companion holder, DataWarning state) {
            // Only a real change is stored, logged and sent to listeners; setting the current
            // state again does nothing.
            if (ReportsDataManager.warningState != state) {
                ReportsDataManager.warningState = state;
                AppLog.log("[DATAMANAGER] DataWarning state: " + state);
                DataWarningListeners.get().onWarningState(state);
            }
        }

        public Companion(Function1 factory) {
            super(factory);
        }
    }
}
