/*
 * Dismiss handler for the direction report. It resets the send button when the fragment's binding
 * is available, then pops the navigation back stack.
 */
package app.report3;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.base.fragment.BaseBindingFragment;
import databinding.ReportWithDirectionBinding;

import nl.talririx.controllers.fragments.report.ReportWithDirectionFragment;
import nl.talririx.fmcore.views.button.MultiButton;

public final class WithDirectionDismissClickListener implements View.OnClickListener {
    public final ReportWithDirectionFragment fragment;

    public WithDirectionDismissClickListener(ReportWithDirectionFragment reportWithDirectionFragment) {
        this.fragment = reportWithDirectionFragment;
    }

    @Override
    public final void onClick(View view) {
        MultiButton multiButton;
        BaseBindingFragment baseBindingFragment = this.fragment;
        ReportWithDirectionBinding reportWithDirectionBinding = (ReportWithDirectionBinding) baseBindingFragment.getBinding();
        // The binding is read from the fragment at click time and can be null, for example once
        // the view is gone. In that case the reset is skipped but navigation still happens.
        if (!(reportWithDirectionBinding == null || (multiButton = reportWithDirectionBinding.reportBtnSend) == null)) {
            multiButton.reset();
        }
        FragmentKt.findNavController(baseBindingFragment).popBackStack();
    }
}
