/*
 * List view holder that binds a report item to a checkbox row. Clicking the row or the checkbox
 * runs the item's action, and the icon, label and checked state come from the item's report type
 * and flag.
 */
package reportlist;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.CheckboxRowBinding;
import ui.list.ListItem;
import nl.talririx.models.listitems.two.TwoReportListItem;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters = 0)
public final class ReportItemViewHolder extends ViewBindingHolder {
   @Override // ui.holder.ViewBindingHolder
   public final void bind(ListItem listItem) {
      // The list item must be a TwoReportListItem, or the cast throws ClassCastException.
      TwoReportListItem reportItem = (TwoReportListItem) listItem;
      CheckboxRowBinding binding = (CheckboxRowBinding) this.binding;
      // Listeners are replaced on every bind, so a recycled holder never runs a previous item's
      // action.
      binding.rootLayout.setOnClickListener(new ReportItemClickListener(reportItem));
      binding.checkBox.setOnClickListener(new ReportCheckClickListener(reportItem));
      binding.iconView.setImageResource(reportItem.getReportType().getBigIconRes());
      binding.labelText.setText(reportItem.getReportType().getStringRes());
      // setChecked does not fire click listeners, so restoring the state does not run the action.
      binding.checkBox.setChecked(reportItem.getChecked());
   }

   public ReportItemViewHolder(ViewBinding binding) {
      super(binding);
   }
}
