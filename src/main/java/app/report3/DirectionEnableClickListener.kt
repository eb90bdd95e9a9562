/*
 * Click listener that has the report-with-direction fragment switch direction on, using the
 * clicked view's context.
 */
package app.report3

import android.view.View
import nl.talririx.controllers.fragments.report.ReportWithDirectionFragment

class DirectionEnableClickListener(val fragment: ReportWithDirectionFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.updateDirection(v!!.context, true)
    }
}
