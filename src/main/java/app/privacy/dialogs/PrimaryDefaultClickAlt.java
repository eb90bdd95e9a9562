/*
 * Behaves like PrimaryDefaultClick: each click calls handleAction with the DEFAULT step on the
 * held ImproveFmDialog, ignoring the view.
 */
package app.privacy.dialogs;

import android.view.View;

import privacy.viewmodels.ImproveFmViewModel;

public final class PrimaryDefaultClickAlt implements View.OnClickListener {

    public final ImproveFmDialog presenter;

    public PrimaryDefaultClickAlt(ImproveFmDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        presenter.handleAction(ImproveFmViewModel.Step.DEFAULT);
    }
}
