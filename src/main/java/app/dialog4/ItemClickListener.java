/*
 * Click listener that calls the stored Function1 with its MessageDialog each time the view is
 * clicked; the view argument and the function's result are both ignored.
 */
package app.dialog4;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final Function1 function;
    public final MessageDialog dialog;

    @Override
    public void onClick(final View it) {
        Function1 function = this.function;
        MessageDialog dialog = this.dialog;
        function.invoke(dialog);
    }

    public ItemClickListener(final Function1 function, final MessageDialog dialog) {
        this.function = function;
        this.dialog = dialog;
    }
}
