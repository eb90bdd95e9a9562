/*
 * Turns a one-argument function into a click listener that, on every click, passes the
 * ConfirmationDialog captured at construction to that function; the view is unused.
 */
package app.dialog;

import android.view.View;

public final class LambdaArgClickListenerAlt implements View.OnClickListener {
    public final kotlin.jvm.functions.Function1 action;
    public final ConfirmationDialog argument;

    public LambdaArgClickListenerAlt(kotlin.jvm.functions.Function1 function1, ConfirmationDialog confirmationDialog) {
        this.action = function1;
        this.argument = confirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke(this.argument);
    }
}
