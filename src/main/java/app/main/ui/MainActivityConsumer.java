/*
 * Single-method callback that receives a MainActivity to act on.
 */
package app.main.ui;

import nl.talririx.fmx.activities.main.MainActivity;

public interface MainActivityConsumer {
    void accept(MainActivity mainActivity);
}
