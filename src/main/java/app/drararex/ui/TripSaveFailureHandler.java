/*
 * Callback for a save Result that shows the SAVE_FAILED bottom sheet when the result is a failure
 * and the fragment is resumed; success, null and not-resumed cases do nothing and return Unit.
 */
package app.drararex.ui;

import android.content.Context;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import talvera.RequestFailedDialog;
import talvera.RequestFailureType;

public final class TripSaveFailureHandler implements Function1 {

    public final TripOverviewFragment fragment;

    public final Context context;

    public TripSaveFailureHandler(TripOverviewFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        TripOverviewFragment tripOverviewFragment = this.fragment;
        // unbox_impl yields the wrapped value, which is a Result.Failure only for a failed result;
        // the null check runs first so a missing result is ignored.
        if (tripOverviewFragment.isResumed() && result != null && (result.unbox_impl() instanceof Result.Failure)) {
            RequestFailureType requestFailureType = RequestFailureType.SAVE_FAILED;
            Context context = this.context;
            tripOverviewFragment.showBottomSheet(new RequestFailedDialog(context, requestFailureType, null, null));
        }
        return Unit.INSTANCE;
    }
}
