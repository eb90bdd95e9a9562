/*
 * Completion callback for a session-payload job. onComplete hands the saved JobParameters back to
 * SessionPayloadJobService.finishJob, which reports the job finished with no reschedule.
 */
package com.useinsider.insider;

import android.app.job.JobParameters;

public final class JobFinisher implements CompletionCallback {

    public final JobParameters parameters;
    public final SessionPayloadJobService service;

    public JobFinisher(final SessionPayloadJobService service, final JobParameters parameters) {
        this.service = service;
        this.parameters = parameters;
    }

    @Override
    public final void onComplete() {
        int stable = SessionPayloadJobService.$stable;
        service.finishJob(parameters);
    }
}
