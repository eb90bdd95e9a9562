/*
 * Adapts a Kotlin Function0 to a dialog dismiss listener; each dismissal invokes the action once,
 * and its return value is discarded.
 */
package app.galvivio;

import android.content.DialogInterface;

public final class DismissActionListener implements DialogInterface.OnDismissListener {
    public final kotlin.jvm.functions.Function0 action;

    public DismissActionListener(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.action.invoke();
    }
}
