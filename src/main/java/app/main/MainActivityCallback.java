/*
 * Declares one callback that receives the main activity to configure.
 */
package app.main;

import nl.talririx.app.MainComponentActivity;

public interface MainActivityCallback {

    public void configure(MainComponentActivity activity);
}
