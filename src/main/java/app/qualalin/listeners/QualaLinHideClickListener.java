package app.qualalin.listeners;

import android.view.View;

import app.databinding.DetailsPanelBinding;

public final class QualaLinHideClickListener implements View.OnClickListener {
    public final DetailsPanelBinding view;

    public QualaLinHideClickListener(DetailsPanelBinding detailsPanelBinding) {
        this.view = detailsPanelBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The panel is hidden and also stops taking layout space.
        this.view.rootView.setVisibility(View.GONE);
    }
}
