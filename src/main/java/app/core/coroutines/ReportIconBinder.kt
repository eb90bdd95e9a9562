@file:JvmName("ReportIconBinder")

package app.core.coroutines

import android.widget.ImageView
import nl.talririx.fmcore.models.enums.ReportType

fun ImageView.bindReportType(report: ReportType) {
    // Posted so the icon update runs later on the view's UI queue.
    post(ReportIconUpdater(this, report))
}
