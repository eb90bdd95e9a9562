/*
 * Report data service that adds retry settings, a country update handed to h_2.f, and a time-based
 * data warning level. startTime is set when the class is initialized. updateWarningState compares
 * the time since then against two limits and hands the result to Companion.setWarningState. That
 * method stores, logs and broadcasts the state to DataWarningListeners only when it differs from
 * the current one. A single shared Companion holder is built from WarningStateCompanion.INSTANCE.
 */
package app.data.sync;

import android.content.Context;

import app.config2.CountryFilter;
import app.data.report.BaseReportDataService;
import app.fuel2.DataWarning;
import app.fuel2.DataWarningListeners;
import app.lazy.SingletonHolder;
import app.log2.AppLog;

import flow.transform.y1_2;
import flow.transform.z1_2;

import ec.i_2;

import java.util.concurrent.TimeUnit;

import functions2.l_2;

import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase;

import app.core.async.h_2;

public final class ReportsDataManager extends BaseReportDataService {
    public static final Companion companion = new Companion(WarningStateCompanion.INSTANCE);
    public static long startTime;
    public static DataWarning warningState;
    public final Context context;
    public final int pageSize;
    public final DbReportsDatabase reportsDatabase;
    public static final y1_2 syncFlow = z1_2.a(-1L);
    public static final y1_2 syncFlowState = ReportsDataManager.syncFlow;
    /**
     * Built through xc.c_2.h from 70 seconds and 3 minutes; updateWarningState passes each through
     * xc.a_2.f before comparing it with elapsed milliseconds.
     */
    public static final long warningLimit = xc.c_2.h(70, xc.d_2.SECONDS);
    public static final long longWarningLimit = xc.c_2.h(3, xc.d_2.MINUTES);

    static {
        // Runs once per class initialization, so elapsed time counts from then and not from when
        // any instance is created.
        ReportsDataManager.startTime = System.currentTimeMillis();
        ReportsDataManager.warningState = DataWarning.NO_WARNING;
    }

    public ReportsDataManager(Context context) {
        super(context);
        this.context = context;
        this.reportsDatabase = DbReportsDatabase.Companion.getInstance(context);
        // Fixed at 10, and also returned by getMaxRetries as the retry limit.
        this.pageSize = 10;
    }

    @Override
    public final long getRetryDelay() {
        // Country 0 waits 15000 ms between retries; any other country waits 30000 ms.
        return CountryFilter.country == 0 ? TimeUnit.SECONDS.toMillis(15L) : TimeUnit.SECONDS.toMillis(30L);
    }

    @Override
    public final int getMaxRetries() {
        return this.pageSize;
    }

    @Override
    public final Object updateCountry(int country, i_2 continuation) {
        // The work is wrapped in an UpdateCountryData block and passed with gd.b.a and the
        // caller's continuation to h_2.f, whose result is returned as is.
        return h_2.f(gd.b.a, new UpdateCountryData(country, null, this), continuation);
    }

    // Picks the warning level from the time elapsed since startTime.
    public static final void updateWarningState(ReportsDataManager reportsDataManager) {
        long elapsed = System.currentTimeMillis() - startTime;
        // The longer limit is tested first: past three minutes gives WARNING_LONG, past 70 seconds
        // WARNING, otherwise NO_WARNING; e.g. 100 s elapsed gives WARNING. Both tests are strict,
        // so exactly 70 s stays NO_WARNING.
        DataWarning state = elapsed > xc.a_2.f(longWarningLimit)
                ? DataWarning.WARNING_LONG
                : elapsed > xc.a_2.f(warningLimit) ? DataWarning.WARNING : DataWarning.NO_WARNING;
        Companion.setWarningState(companion, state);
    }

    public static final class Companion extends SingletonHolder<ReportsDataManager> {
        public static final void setWarningState(Companion holder, DataWarning state) {
            // The change check stops repeated calls with the same state from logging again or
            // notifying listeners again.
            if (ReportsDataManager.warningState != state) {
                ReportsDataManager.warningState = state;
                AppLog.log("[DATAMANAGER] DataWarning state: " + state);
                DataWarningListeners.get().onWarningState(state);
            }
        }

        public Companion(l_2 factory) {
            super(factory);
        }
    }
}
