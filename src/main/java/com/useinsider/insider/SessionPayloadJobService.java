package com.useinsider.insider;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import java.util.Random;

/**
 * Session payload job service. Will send the current session's latest payload.
 */
public class SessionPayloadJobService extends JobService {

    public static final int $stable = 0;

    /**
     * Schedules the session payload job under a random job id.
     *
     * @param context the context
     */
    public static void scheduleJob(final Context context) {
        try {
            final Random randomNumGenerator = new Random();
            // Ids fall in 1000000..9999999. Each call draws a new one, because scheduling under an
            // id that is already pending replaces that job.
            int jobId = randomNumGenerator.nextInt(9000000) + 1000000;
            // The job waits at least 2 s. The 7 s override deadline makes it run by then even if
            // the network requirement is not yet met.
            final JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context, SessionPayloadJobService.class))
                    .setMinimumLatency(2000L)
                    .setOverrideDeadline(7000L)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            builder.setRequiresBatteryNotLow(false);

            final JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            final JobInfo job = builder.build();

            scheduler.schedule(job);
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /**
     * Runs the session payload task on a background thread.
     *
     * @return true, as the work goes on after this method returns
     */
    @Override
    public final boolean onStartJob(final JobParameters jobParameters) {
        try {
            // onStartJob runs on the main thread, so the send happens on its own thread. The job
            // stays open until finishJob is called.
            new Thread(new SessionPayloadTask(this, jobParameters)).start();
        } catch (final Exception e) {
            // If the thread cannot start, the job is ended at once so it does not stay open.
            finishJob(jobParameters);
            Insider.Instance.putException(e);
        }

        // True keeps the job running after return; finishJob must close it.
        return true;
    }

    /**
     * Finish job.
     *
     * @param parameters Job parameters
     */
    public final void finishJob(final JobParameters parameters) {
        try {
            // False asks the scheduler not to reschedule; a failed send is not retried here.
            jobFinished(parameters, false);
            TwoSettingsUpdateScope.log(OverlayBinding.sessionPayloadServiceIsStopped, Log.INFO);
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /**
     * On stop job always return false.
     *
     * @param jobParameters Job params
     * @return boolean
     */
    @Override
    public final boolean onStopJob(final JobParameters jobParameters) {
        // False means a job stopped by the system is dropped, not rescheduled.
        return false;
    }
}
