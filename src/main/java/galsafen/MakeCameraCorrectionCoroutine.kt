/*
 * Sends a camera correction for a report to the correction API, with retries. The outer coroutine
 * picks the id to send and hands callWithRetry a block that builds and runs the inner submitter.
 * The submitter creates the API client from the view model's application and posts one
 * CameraCorrectionBody. The options list is sent only when the camera type equals the SPEED_CAM
 * dialog id.
 */
package galsafen

import app.network.retry.callWithRetry
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.services.report.CameraCorrectionAPI
import nl.talririx.services.report.CameraCorrectionBody
import galsafen.GalsaFenViewModel.DialogArgument

class MakeCameraCorrectionCoroutine(
    private val report: BaseReport,
    private val reportId: String,
    private val cameraType: String,
    private val viewModel: GalsaFenViewModel,
    private val comment: String,
    private val correctionId: String?,
    private val options: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // SpeedCam reports get an "FP" prefix: reportId "123" becomes "FP123", while other reports
        // keep "123".
        val id =
            if (report is SpeedCam) "FP$reportId" else reportId
        // The block builds the submitter itself, so each run of the block uses a fresh submitter
        // and a fresh API client.
        callWithRetry {
            SubmitCameraCorrectionCoroutine(
                cameraType = cameraType,
                viewModel = viewModel,
                reportId = id,
                comment = comment,
                correctionId = correctionId,
                options = options
            ).invoke()
        }
    }

    class SubmitCameraCorrectionCoroutine(
        private val cameraType: String,
        private val viewModel: GalsaFenViewModel,
        private val reportId: String,
        private val comment: String,
        private val correctionId: String?,
        private val options: ArrayList<String>
    ) : suspend () -> Response<Unit> {

        override suspend operator fun invoke(): Response<Unit> {
            val app = viewModel.application
            val id = DialogArgument.SPEED_CAM.id

            val request: CameraCorrectionAPI =
                CameraCorrectionAPI.create(app)
            // For any camera type other than SPEED_CAM, options goes out as null. For example, a
            // red-light correction carries only the type, the comment and the correction id.
            return if (cameraType != id) {
                val rateBody = CameraCorrectionBody(cameraType, null, comment, correctionId)
                request.rate(reportId, rateBody)
            } else {
                val rateBody = CameraCorrectionBody(cameraType, options, comment, correctionId)
                request.rate(reportId, rateBody)
            }
        }
    }
}
