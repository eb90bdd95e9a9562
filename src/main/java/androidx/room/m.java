/*
 * A Runnable whose job is chosen by a, with its two operands held in b and c. Selector 0 passes
 * both to TransactionExecutor.a. Selector 1 asks the transport runtime's sender to send at the
 * highest priority for a ReportSender, then releases a latch. Selector 2 tells the job scheduler
 * that a JobInfoSchedulerService job is finished. Selector 3 hands a location to a MapLibre
 * location-engine callback.
 */
package androidx.room;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.location.Location;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.concurrent.CountDownLatch;

import location.LocationEngineImpl;

import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineResult;

import reportmodel.Report;

import reports.ReportSender;

import transport.EventTransport;
import transport.SendPriority;

import transportruntime.EventTransportImpl;
import transportruntime.SendContext;
import transportruntime.SendRuntime;

public final class m implements Runnable {
    public final Object c;
    public final int a;
    public final Object b;

    /**
     * The caller sets the selector and both operands directly, so they must match the casts run
     * performs for that selector.
     */
    public m(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    /**
     * Fixes the selector at 3, so run wraps the location in a LocationEngineResult and passes it
     * to the callback.
     */
    public m(LocationEngineImpl locationEngineImpl, LocationEngineCallback locationEngineCallback, Location location) {
        this.a = 3;
        this.b = locationEngineCallback;
        this.c = location;
    }

    @Override
    public final void run() {
        Object second = this.c;
        Object first = this.b;
        switch (this.a) {
            case 0:
                TransactionExecutor.a((Runnable) first, (TransactionExecutor) second);
                return;
            case 1:
                ReportSender reportSender = (ReportSender) first;
                CountDownLatch countDownLatch = (CountDownLatch) second;
                try {
                    EventTransport<Report> transport = reportSender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    // Only an EventTransportImpl exposes a send context, and the send uses that
                    // context with HIGHEST priority. Any other transport is only logged.
                    if (transport instanceof EventTransportImpl) {
                        SendContext context = ((EventTransportImpl) transport).context.withPriority(priority);
                        SendRuntime.getInstance().sender.send(context, 1);
                    } else {
                        String tag = "TRuntime.".concat("ForcedSender");
                        // Level 5 is Log.WARN, so the warning is written only when warnings are
                        // loggable for this tag.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (Exception ignored) {
                }
                // Exceptions from the send are caught, so countDown still runs after a failed send
                // and the waiting thread is released.
                countDownLatch.countDown();
                return;
            case 2:
                JobService jobService = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;
                int i = JobInfoSchedulerService.a;
                // Passing false asks the scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                return;
            default:
                ((LocationEngineCallback) first).onSuccess(LocationEngineResult.create((Location) second));
                return;
        }
    }
}
