/*
 * Click handler that dismisses the ReportOnTwoWhatsNewDialog, hands ReportOnTwoSetupCoroutine to
 * launchInScope on the default dispatcher, then opens DeviceActivity from the dialog's activity.
 */
package app.dialog6;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.talririx.features.bledevices.views.activities.DeviceActivity;

import app.core.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

public final class DismissAndOpenDeviceListener implements View.OnClickListener {
    public final ReportOnTwoWhatsNewDialog dialog;
    public final Context context;

    public DismissAndOpenDeviceListener(ReportOnTwoWhatsNewDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        ReportOnTwoSetupCoroutine setupCoroutine = new ReportOnTwoSetupCoroutine(this.dialog);
        CoroutineScopeKt.launchInScope(Dispatchers.getDefault(), (scope, continuation) -> setupCoroutine.run(continuation));
        Intent intent = new Intent(this.context, DeviceActivity.class);
        // The intent is built from the captured context but started from the dialog's activity;
        // when getActivity returns null because the fragment is no longer attached, the activity
        // is not started.
        Context activity = this.dialog.getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }

    }
}
