package nl.talririx.fmx.models.data.report

/** The part of a report (a jam) already passed, with the colour of its progress bar (a Compose colour value). */
data class ReportProgress(val progress: Float, val color: Long)
