/*
 * Keeps the state of one ETA share and sends its link through the system share sheet.
 * SendDestinationCoroutine fills url and shareId and then calls shareLink, and stopSharing later
 * ends that share through sharingManager.
 */
package app.eta

import android.content.Context
import android.content.Intent
import app.lazy.SingletonHolder
import nl.talririx.models.enums.EtaStatusEnum
import rge.tech.usuarios.R

class EtaSharer(val context: Context) {

    companion object : SingletonHolder<EtaSharer>(EtaSharerConstructor)

    val sharingManager = SharingManager.getInstance(context)

    var isSharing = false
    var url: String? = null
    var shareId: String? = null
    var onDismiss: ((Boolean) -> Unit)? = null

    /**
     * Does nothing while shareId is null, and url and shareId stay set after stopping.
     */
    fun stopSharing(reason: EtaStatusEnum) {
        shareId?.let {
            sharingManager.stopSharing(it, reason)
            isSharing = false
            onDismiss?.invoke(false)
        }
    }

    fun shareLink(shareText: String?) {
        val shareIntent = Intent()

        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_eta_subject))
        shareIntent.type = "text/plain"
        // The NEW_TASK flag lets a context that is not an Activity start the chooser.
        context.startActivity(
            Intent.createChooser(shareIntent, context.getString(R.string.share_eta_title))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null)
    }

}
