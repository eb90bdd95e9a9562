/*
 * Click listener that forwards each click to the held ImproveFmDialog as handleAction with the
 * DEFAULT step; the clicked view is not read.
 */
package app.privacy.dialogs;

import android.view.View;

import privacy.viewmodels.ImproveFmViewModel;

public final class PrimaryDefaultClick implements View.OnClickListener {

    public final ImproveFmDialog presenter;

    public PrimaryDefaultClick(ImproveFmDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        presenter.handleAction(ImproveFmViewModel.Step.DEFAULT);
    }
}
