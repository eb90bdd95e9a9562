/*
 * Adapts a Kotlin Function0 to Runnable so it can be posted wherever a Runnable is needed. run
 * reads MultiButton.DEFAULT_VALUE and then invokes the action.
 */
package app.view.button;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.views.button.MultiButton;

public final class ActionRunnable implements Runnable {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    public final void run() {
        int defaultValue = MultiButton.DEFAULT_VALUE;
        action.invoke();
    }
}
