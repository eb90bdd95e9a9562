/*
 * Click listener for a report row's checkbox that runs the item's action, whichever view was
 * clicked.
 */
package reportlist;

import android.view.View;

import nl.talririx.models.listitems.two.TwoReportListItem;

/**
 * The item's action is looked up at click time, not when the listener is created.
 */
public final class ReportCheckClickListener implements View.OnClickListener {
    public final TwoReportListItem item;

   public ReportCheckClickListener(TwoReportListItem twoReportListItem) {
      this.item = twoReportListItem;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      this.item.getAction().invoke();
   }
}
