/*
 * Click listener holding a CustomActionSnackBar; a click reads CustomActionSnackBar.DEFAULT_STYLE
 * and calls getClass on the held snack bar, which throws NullPointerException if it is null.
 */
package app.snackbar;

import android.view.View;

import nl.talririx.fmcore.views.snackbars.CustomActionSnackBar;

public final class SnackBarActionClick implements View.OnClickListener {

    public final CustomActionSnackBar snackBar;

    public SnackBarActionClick(CustomActionSnackBar snackBar) {
        this.snackBar = snackBar;
    }

    @Override
    public final void onClick(View view) {
        int i = CustomActionSnackBar.DEFAULT_STYLE;

        snackBar.getClass();
    }
}
