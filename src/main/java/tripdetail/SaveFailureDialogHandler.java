/*
 * Callback for a save result that, while the trip detail fragment is resumed, shows a save-failed
 * error dialog when the result holds a failure, and does nothing for success, a null result or a
 * fragment that is not resumed.
 */
package tripdetail;

import android.content.Context;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dialog7.DialogBuilder;

import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment;

import talvera.RequestFailureType;

public final class SaveFailureDialogHandler implements Function1 {

    public final Context context;
    public final TalveRaTripDetailFragment fragment;

    public SaveFailureDialogHandler(TalveRaTripDetailFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        TalveRaTripDetailFragment fragment = this.fragment;
        if (fragment.isResumed() && result != null && (result.unbox_impl() instanceof Result.Failure)) {
            RequestFailureType requestFailureType = RequestFailureType.SAVE_FAILED;
            DialogBuilder createErrorDialog = RequestFailedDialog.INSTANCE.createErrorDialog(this.context, requestFailureType);
            // Kept in the fragment's deleteDialog field, so code that cancels or dismisses that
            // field, such as the save result handler, reaches this dialog too.
            fragment.deleteDialog = createErrorDialog;
            if (createErrorDialog != null) {
                createErrorDialog.show();
            }
        }
        return Unit.INSTANCE;
    }
}
