/*
 * Click handler that switches a ManualTripDialog's trip-type buttons to FMTrip.Type.PRIVATE by
 * calling updateTripTypeButtons each time it is clicked.
 */
package app.galvivio;

import android.view.View;

import nl.talririx.triphistory.domain.model.FMTrip;

public final class PrivateTripClickListener implements View.OnClickListener {
    public final ManualTripDialog fragment;

    public PrivateTripClickListener(ManualTripDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.updateTripTypeButtons(FMTrip.Type.PRIVATE);
    }
}
