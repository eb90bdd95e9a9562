/*
 * Dismiss handler for the speed camera report. It resets the row binding's button, then pops the
 * fragment's navigation back stack to leave the screen.
 */
package app.report3;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.databinding.ListItemBinding;

import nl.talririx.controllers.fragments.report.ReportSpeedcamFragment;

public final class SpeedcamDismissClickListener implements View.OnClickListener {
    public final ListItemBinding binding;
    public final ReportSpeedcamFragment fragment;

    public SpeedcamDismissClickListener(ListItemBinding listItemBinding, ReportSpeedcamFragment reportSpeedcamFragment) {
        this.binding = listItemBinding;
        this.fragment = reportSpeedcamFragment;
    }

    @Override
    public final void onClick(View view) {
        // The reset goes through the binding captured at construction, so that binding must belong
        // to the view still on screen.
        this.binding.button.reset();
        FragmentKt.findNavController(this.fragment).popBackStack();
    }
}
