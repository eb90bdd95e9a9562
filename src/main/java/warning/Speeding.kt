/*
 * Wraps one report in a value type whose equality follows the report.
 */
package warning

import nl.talririx.fmcore.data.model.reports.BaseReport

data class Speeding(val report: BaseReport)
