/*
 * Click listener that turns each click into handleDismiss with the EXTRA_INFORMATION step on the
 * held ImproveFmDialog; the view is ignored.
 */
package app.privacy.dialogs;

import android.view.View;

import privacy.viewmodels.ImproveFmViewModel;

public final class SecondaryExtraInfoClick implements View.OnClickListener {

    public final ImproveFmDialog presenter;

    public SecondaryExtraInfoClick(ImproveFmDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        presenter.handleDismiss(ImproveFmViewModel.Step.EXTRA_INFORMATION);
    }
}
