/*
 * Binds a report-type list row. Based on the item's report type, it shows the generic report icon,
 * the max-speed icon or neither, then sets the label and the click listener. OTHER rows get an
 * empty label and a listener with no effect; the rest forward clicks through
 * ReportTypeClickListener to the holder's callback.
 */
package app.report.type;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import ui.list.ListItem;
import nl.talririx.models.listitems.reporthome.ReportHomeTypeListItem;

import app.core.coroutines.ReportIconBinder;
import app.databinding.ReportHomeTypeBinding;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters = 0)
public final class ReportTypeViewHolder extends ViewBindingHolder {
    /**
     * Constant that EmptyClickListener's click handler reads.
     */
    public static final int stableVersion = 0;
    @Override
    public final void bind(ListItem item) {
        // Both casts throw ClassCastException when bind receives another item or binding type.
        ReportHomeTypeListItem reportHomeTypeListItem = (ReportHomeTypeListItem) item;
        ReportHomeTypeBinding reportHomeTypeBinding = (ReportHomeTypeBinding) binding;
        // Every branch sets both icons, the label and the listener, so each bind overwrites
        // everything an earlier bind left on this holder. A null report type makes this switch
        // throw NullPointerException.
        switch (reportHomeTypeListItem.getReportType()) {
            case OTHER:
                reportHomeTypeBinding.reportIcon.setVisibility(View.GONE);
                reportHomeTypeBinding.maxSpeedIcon.setVisibility(View.GONE);
                reportHomeTypeBinding.label.setText("");
                itemView.setOnClickListener(new EmptyClickListener());
                break;
            case MAX_SPEED:
                reportHomeTypeBinding.reportIcon.setVisibility(View.GONE);
                reportHomeTypeBinding.maxSpeedIcon.setVisibility(View.VISIBLE);
                reportHomeTypeBinding.label.setText(reportHomeTypeListItem.getReportType().getStringRes());
                itemView.setOnClickListener(new ReportTypeClickListener(this, reportHomeTypeListItem));
                break;
            default:
                // Only this branch binds reportIcon, because the other two branches hide it.
                reportHomeTypeBinding.reportIcon.setVisibility(View.VISIBLE);
                reportHomeTypeBinding.maxSpeedIcon.setVisibility(View.GONE);
                ReportIconBinder.bindReportType(reportHomeTypeBinding.reportIcon, reportHomeTypeListItem.getReportType());
                reportHomeTypeBinding.label.setText(reportHomeTypeListItem.getReportType().getStringRes());
                itemView.setOnClickListener(new ReportTypeClickListener(this, reportHomeTypeListItem));
                break;
        }
    }

    public ReportTypeViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
