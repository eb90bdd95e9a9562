/*
 * Saves false to the showReportOnFmTwoCallout preference; as a suspend function, it must run
 * inside a coroutine.
 */
package app.dialog6

class ReportOnTwoSetupCoroutine(private val dialog: ReportOnTwoWhatsNewDialog) {

    suspend fun run() {
        dialog.preferencesRepository.showReportOnFmTwoCallout.save(false)
    }
}
