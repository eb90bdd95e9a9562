/*
 * Click handler that calls closeApp on the stored AddTripDetailsActivity. The clicked view is not
 * read.
 */
package torvivia;

import android.view.View;

import nl.talririx.features.talvera.main.AddTripDetailsActivity;

public final class TripDetailsActionClickListener implements View.OnClickListener {
   public final AddTripDetailsActivity activity;

   public TripDetailsActionClickListener(AddTripDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int stable = AddTripDetailsActivity.$stable;
      this.activity.closeApp();
   }
}
