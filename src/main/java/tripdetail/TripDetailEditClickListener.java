/*
 * Opens the trip time editor on click: it builds a TripTimeDialog from the trip's start and end
 * times, wired to update the date range through the presenter and to cancel the open dialog on OK,
 * keeps that view on the presenter, and shows it inside a dialog stored in the detail fragment's
 * deleteDialog field.
 */
package tripdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.Date;

import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment;
import nl.talririx.triphistory.domain.model.FMTrip;

import app.dialog7.DialogBuilder;
import talvera.TripTimeDialog;

public final class TripDetailEditClickListener implements View.OnClickListener {
    public final TalveRaBottomsheetContentFragment presenter;
    public final Context context;
    public final FMTrip trip;
    public TripDetailEditClickListener(FMTrip trip, Context context, TalveRaBottomsheetContentFragment presenter) {
        this.trip = trip;
        this.context = context;
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View view) {
        final FMTrip trip = this.trip;
        Date startDate = trip.getStartTime();
        Date endDate = trip.getEndTime();
        final TalveRaBottomsheetContentFragment presenter = this.presenter;
        // The updater and the OK action both act on the presenter, so the dialog's results flow
        // back to the same bottom sheet that opened it.
        final TripDateRangeUpdater dateRangeUpdater = new TripDateRangeUpdater(presenter);
        DialogActionDispatcher onOkClicked = new DialogActionDispatcher(presenter, 0);
        Context context = this.context;
        // Stored on the presenter even when no detail fragment is attached, in which case no
        // dialog is built or shown.
        presenter.helper = new TripTimeDialog(startDate, endDate, context, dateRangeUpdater, onOkClicked);
        if (presenter.detailFragment != null) {
            TalveRaTripDetailFragment fragment = presenter.detailFragment;
            DialogBuilder.Builder builder = new DialogBuilder.Builder(context);
            builder.setContentView(presenter.helper);
            fragment.deleteDialog = builder.build();
            Dialog dialog = presenter.detailFragment.deleteDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
