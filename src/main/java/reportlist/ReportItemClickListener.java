/*
 * Click listener for a whole report row that runs the item's action, whichever view was clicked.
 */
package reportlist;

import android.view.View;

import nl.talririx.models.listitems.two.TwoReportListItem;

/**
 * It does the same as ReportCheckClickListener, so a row click and a checkbox click have the same
 * effect.
 */
public final class ReportItemClickListener implements View.OnClickListener {
    public final TwoReportListItem item;

   public ReportItemClickListener(TwoReportListItem twoReportListItem) {
      this.item = twoReportListItem;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      this.item.getAction().invoke();
   }
}
