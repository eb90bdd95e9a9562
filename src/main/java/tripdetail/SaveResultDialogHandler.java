/*
 * Callback for a save result that, while the fragment is resumed, first dismisses whatever dialog
 * the fragment holds and then, only on failure, shows a save-failed error dialog in its place; a
 * null result or a fragment that is not resumed leaves everything as it was.
 */
package tripdetail;

import android.app.Dialog;
import android.content.Context;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dialog7.DialogBuilder;

import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment;

import talvera.RequestFailureType;

public final class SaveResultDialogHandler implements Function1 {

    public final Context context;
    public final TalveRaTripDetailFragment fragment;

    public SaveResultDialogHandler(TalveRaTripDetailFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        TalveRaTripDetailFragment fragment = this.fragment;
        if (fragment.isResumed() && result != null) {
            Dialog dialog = fragment.deleteDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Cleared so that after a success the field no longer points at the dismissed dialog;
            // on failure it is replaced just below.
            fragment.deleteDialog = null;
            if (result.unbox_impl() instanceof Result.Failure) {
                RequestFailureType requestFailureType = RequestFailureType.SAVE_FAILED;
                DialogBuilder createErrorDialog = RequestFailedDialog.INSTANCE.createErrorDialog(this.context, requestFailureType);
                fragment.deleteDialog = createErrorDialog;
                if (createErrorDialog != null) {
                    createErrorDialog.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
