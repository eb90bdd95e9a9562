/*
 * LiveData observer that copies each emitted string into the activity's support action bar title.
 */
package torvivia;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import nl.talririx.features.talvera.main.TalveRaMainActivity;

public final class ActionBarTitleObserver implements Observer {
   public final TalveRaMainActivity activity;

   public ActionBarTitleObserver(TalveRaMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      String title = (String) value;
      int stable = TalveRaMainActivity.$stable;
      ActionBar actionBar = this.activity.getSupportActionBar();
      // getSupportActionBar returns null when the activity has no action bar, and then the value
      // is dropped.
      if (actionBar != null) {
         actionBar.setTitle(title);
      }

   }
}
