package app.content.signal

import nl.talririx.fmcore.models.data.cits.CitsLaneClosed

/**
 * Report classes that never become the current sign: a closed lane is shown by the lane overlay.
 */
object ExcludedReportTypes {
    val types: Set<Class<*>> = setOf(CitsLaneClosed::class.java)
}
