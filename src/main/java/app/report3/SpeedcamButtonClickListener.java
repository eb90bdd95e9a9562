/*
 * Click handler for a list row that simulates a click on the row's checkbox, so the checkbox's own
 * toggle and click listener run.
 */
package app.report3;

import android.view.View;

import app.databinding.ListItemBinding;

public final class SpeedcamButtonClickListener implements View.OnClickListener {
    public final ListItemBinding binding;

    public SpeedcamButtonClickListener(ListItemBinding listItemBinding) {
        this.binding = listItemBinding;
    }

    @Override
    public final void onClick(View view) {
        this.binding.checkBox.performClick();
    }
}
