/*
 * Click handler that marks the trip in the given bottom sheet fragment as a private trip by
 * passing FMTrip.Type.PRIVATE to setTripType.
 */
package tripdetail;

import android.view.View;

import nl.talririx.triphistory.domain.model.FMTrip;

public final class PrivateTypeClickListener implements View.OnClickListener {
    public final TalveRaBottomsheetContentFragment presenter;
    public PrivateTypeClickListener(TalveRaBottomsheetContentFragment presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View view) {
        presenter.setTripType(FMTrip.Type.PRIVATE);
    }
}
