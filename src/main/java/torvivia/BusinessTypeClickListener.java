/*
 * Click handler that sets the activity view model's tripType live data to BUSINESS. The clicked
 * view is not read, so any view can share this listener.
 */
package torvivia;

import android.view.View;

import nl.talririx.features.talvera.main.AddTripDetailsActivity;
import nl.talririx.triphistory.domain.model.FMTrip;

public final class BusinessTypeClickListener implements View.OnClickListener {
   public final AddTripDetailsActivity activity;

   public BusinessTypeClickListener(AddTripDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int stable = AddTripDetailsActivity.$stable;
      this.activity.getViewModel().tripType.setValue(FMTrip.Type.BUSINESS);
   }
}
