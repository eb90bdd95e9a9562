/*
 * Injection contract that supplies dependencies into a given AddTripDetailsActivity.
 */
package torvivia;

import nl.talririx.features.talvera.main.AddTripDetailsActivity;

public interface AddTripDetailsInjector {
   void inject(AddTripDetailsActivity activity);
}
