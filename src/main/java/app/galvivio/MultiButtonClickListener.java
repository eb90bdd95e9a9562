/*
 * Click handler that starts the MultiButton's loading animation, then asks the ManualTripDialog's
 * view model to calculate a route.
 */
package app.galvivio;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import nl.talririx.fmcore.views.button.MultiButton;

public final class MultiButtonClickListener implements View.OnClickListener {
    public final MultiButton button;
    public final ManualTripDialog fragment;

    public MultiButtonClickListener(MultiButton button, ManualTripDialog fragment) {
        this.button = button;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.button.startLoadingAnimation();
        ManualTripViewModel viewModel = this.fragment.getLoggingViewModel();
        // getClass() acts as a null check, so a null view model throws NullPointerException before
        // calculateRoute runs.
        viewModel.getClass();
        viewModel.calculateRoute();
    }
}
