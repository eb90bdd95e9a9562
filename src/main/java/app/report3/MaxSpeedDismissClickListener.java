/*
 * Dismiss handler for the max speed report. On click it resets the send button in the report's
 * binding, then pops the fragment's navigation back stack to leave the screen.
 */
package app.report3;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import databinding.ReportMaxSpeedBinding;

import nl.talririx.controllers.fragments.report.ReportMaxSpeedFragment;

public final class MaxSpeedDismissClickListener implements View.OnClickListener {
    public final ReportMaxSpeedBinding binding;
    public final ReportMaxSpeedFragment fragment;

    public MaxSpeedDismissClickListener(ReportMaxSpeedBinding reportMaxSpeedBinding, ReportMaxSpeedFragment reportMaxSpeedFragment) {
        this.binding = reportMaxSpeedBinding;
        this.fragment = reportMaxSpeedFragment;
    }

    @Override
    public final void onClick(View view) {
        this.binding.reportBtnSend.reset();
        // popBackStack returns to the previous destination. If nothing is left to pop it returns
        // false, and that result is ignored here.
        FragmentKt.findNavController(this.fragment).popBackStack();
    }
}
