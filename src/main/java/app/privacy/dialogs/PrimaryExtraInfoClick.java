/*
 * Click listener that passes each click to the held ImproveFmDialog as handleAction with the
 * EXTRA_INFORMATION step; the clicked view is not read.
 */
package app.privacy.dialogs;

import android.view.View;

import privacy.viewmodels.ImproveFmViewModel;

public final class PrimaryExtraInfoClick implements View.OnClickListener {

    public final ImproveFmDialog presenter;

    public PrimaryExtraInfoClick(ImproveFmDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        presenter.handleAction(ImproveFmViewModel.Step.EXTRA_INFORMATION);
    }
}
