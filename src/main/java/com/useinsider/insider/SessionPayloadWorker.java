/*
 * Runs once in the background to send the last stored session payload as a session-stop request.
 * doWork reads the Insider preferences, restores the debug flag, then takes the stored payload.
 * The stored key is removed before parsing, so this worker sends each payload at most once,
 * whether or not it parses. WORK_REQUEST is the one-time request that enqueues it.
 */
package com.useinsider.insider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Session payload worker. Will send the current session's latest payload.
 */
public class SessionPayloadWorker extends Worker {

    /**
     * Runs this worker once, with a network connection, 12 seconds after it is enqueued.
     */
    public static final OneTimeWorkRequest WORK_REQUEST = new OneTimeWorkRequest.Builder(SessionPayloadWorker.class)
            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInitialDelay(12L, TimeUnit.SECONDS)
            .build();

    /**
     * Constructor of worker.
     *
     * @param context      Context
     * @param workerParams Work params.
     */
    public SessionPayloadWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        TwoSettingsUpdateScope.log(OverlayBinding.sessionPayloadWorkerStarted, Log.INFO);
        final Context context = getApplicationContext();
        final SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(context, CitsUrlFlow.INSIDER.getKey());
        // Debug mode is false when the preference was never written.
        InsiderSettings.debugMode = sharedPreferences.getBoolean(RouteOptionViewModel.DEBUG_MODE.getKey(), false);

        // send existing payload
        final String existingPayload = sharedPreferences.getString(RouteOptionViewModel.STORED_LATEST_SESSION_DATA.getKey(), null);

        // With nothing stored and the SDK frozen, the worker ends early. If the frozen check
        // throws, the exception is recorded and execution falls through to the nothing-to-send
        // path.
        if (existingPayload == null || existingPayload.isEmpty()) {
            try {
                if (Insider.Instance.isSdkFrozen()) {
                    TwoSettingsUpdateScope.log(OverlayBinding.sessionPayloadWorkerStopped, Log.INFO, "SDK is disabled and no stored data");
                    return Result.success();
                }
            } catch (final Exception ignored) {
                Insider.Instance.putException(ignored);
            }
        }

        // commit writes synchronously, so the key is gone before any request is made. A payload
        // that then fails to parse is dropped rather than kept for a later run.
        sharedPreferences.edit().remove(RouteOptionViewModel.STORED_LATEST_SESSION_DATA.getKey()).commit();
        JSONObject jsonObject = null;

        try {
            if (null != existingPayload && !existingPayload.isEmpty()) {
                // Malformed JSON throws here. The exception is recorded and jsonObject stays null,
                // which leads to the nothing-to-send branch.
                jsonObject = new JSONObject(existingPayload);
            }
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }

        // An empty object such as {} also counts as nothing to send.
        if (null != jsonObject && jsonObject.length() != 0) {
            TwoSettingsUpdateScope.log(OverlayBinding.sessionPayloadWorkerSendingData, Log.INFO);
            TwoSettingsUpdateScope.log(OverlayBinding.sessionStopRequest, Log.INFO, existingPayload);
            Executors.newSingleThreadExecutor();

            RequestHelper.send(
                    RequestHelper.buildUrl(
                            context,
                            "insider_custom_endpoint",
                            "insider_session_custom_stop",
                            "insider_session_stop"
                    ),
                    jsonObject,
                    context,
                    true,
                    SessionType.STOP
            );
            TwoSettingsUpdateScope.log(OverlayBinding.sessionPayloadWorkerStopped, Log.INFO);
        } else {
            TwoSettingsUpdateScope.log(OverlayBinding.sessionPayloadWorkerNothingToSend, Log.INFO);
            TwoSettingsUpdateScope.log(OverlayBinding.sessionPayloadWorkerStopped, Log.INFO);
        }

        // Success is returned on every path, so WorkManager never retries this work, even when the
        // payload was dropped.
        return Result.success();
    }
}
