/*
 * Supplies the current reports; start and stop do nothing unless an implementation overrides them.
 */
package app.alerts2;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.BaseReport;

public interface ReportProvider<T extends BaseReport> {
   List<T> getItems();

   default void start() {
   }

   default void stop() {
   }
}
