/*
 * Click listener that passes its MessageDialog to the stored Function1 on each click, ignoring the
 * clicked view and discarding whatever the function returns.
 */
package app.dialog4;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 function;
    public final MessageDialog dialog;

    @Override
    public void onClick(final View it) {
        Function1 function = this.function;
        MessageDialog dialog = this.dialog;
        function.invoke(dialog);
    }

    public FunctionClickListener(final Function1 function, final MessageDialog dialog) {
        this.function = function;
        this.dialog = dialog;
    }
}
