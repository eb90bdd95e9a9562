/*
 * Declares one callback that receives a BaseActivity to act on.
 */
package app.base;

import nl.talririx.controllers.activities.base.BaseActivity;

public interface BaseActivityHandler {

    public void handle(BaseActivity activity);
}
