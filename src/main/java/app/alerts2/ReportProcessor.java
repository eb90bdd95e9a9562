/*
 * Consumes a batch of reports; the continuation lets an implementation suspend before returning a
 * result.
 */
package app.alerts2;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import nl.talririx.fmcore.data.model.reports.BaseReport;

public interface ReportProcessor<T extends BaseReport> {
   Object processReports(ArrayList reports, Continuation continuation);
}
