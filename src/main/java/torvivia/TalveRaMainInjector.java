/*
 * Injection contract that supplies dependencies into a given TalveRaMainActivity.
 */
package torvivia;

import nl.talririx.features.talvera.main.TalveRaMainActivity;

public interface TalveRaMainInjector {
   void inject(TalveRaMainActivity activity);
}
