/*
 * Adapts a one-argument function to a click listener: each click invokes the stored function with
 * the ConfirmationDialog fixed at construction, and the clicked view is ignored.
 */
package app.dialog;

import android.view.View;

public final class LambdaArgClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function1 action;
    public final ConfirmationDialog argument;

    public LambdaArgClickListener(kotlin.jvm.functions.Function1 function1, ConfirmationDialog confirmationDialog) {
        this.action = function1;
        this.argument = confirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke(this.argument);
    }
}
