/*
 * Click listener that calls the held snackbar's b with 1 on any click, whichever view was clicked.
 */
package app.snackbar2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.reports2.NoOpClickListener;

public final class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarActionListener(Snackbar snackbar, NoOpClickListener noOpClickListener) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        this.snackbar.b(1);
    }
}
