/*
 * Click handler that marks the trip in the given bottom sheet fragment as a business trip by
 * passing FMTrip.Type.BUSINESS to setTripType.
 */
package tripdetail;

import android.view.View;

import nl.talririx.triphistory.domain.model.FMTrip;

public final class BusinessTypeClickListener implements View.OnClickListener {
    public final TalveRaBottomsheetContentFragment presenter;
    public BusinessTypeClickListener(TalveRaBottomsheetContentFragment presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View view) {
        presenter.setTripType(FMTrip.Type.BUSINESS);
    }
}
