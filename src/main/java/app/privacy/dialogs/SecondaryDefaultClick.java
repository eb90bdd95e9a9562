/*
 * Click listener that turns each click into handleDismiss with the DEFAULT step on the held
 * ImproveFmDialog, like ClickDispatcher's kind 0.
 */
package app.privacy.dialogs;

import android.view.View;

import privacy.viewmodels.ImproveFmViewModel;

public final class SecondaryDefaultClick implements View.OnClickListener {

    public final ImproveFmDialog presenter;

    public SecondaryDefaultClick(ImproveFmDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        presenter.handleDismiss(ImproveFmViewModel.Step.DEFAULT);
    }
}
