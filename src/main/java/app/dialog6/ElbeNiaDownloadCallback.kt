/*
 * Receives a billing response code after a purchase attempt. Only when the buy dialog is still
 * added and the code is OK does it open the background download dialog for that dialog's pack,
 * with orientation reset requested. It then dismisses the buy dialog, allowing state loss; any
 * other code does nothing.
 */
package app.dialog6

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient

class ElbeNiaDownloadCallback(private val dialog: ElbeNiaBuyDialog, val activity: FragmentActivity) :
    (Int) -> Unit {

    override fun invoke(result: Int) {
        if (dialog.isAdded) {
            when (result) {
                BillingClient.BillingResponseCode.OK -> {
                    val elbeNia = dialog.elbenia
                    ElbeNiaBackgroundDownloadDialog().apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                "ARGS_ELBENIA",
                                elbeNia
                            )
                            putBoolean("ARGS_RESET_ORIENTATION", true)
                        }
                    }.show(
                        activity.supportFragmentManager,
                        "ElbeNiaBackgroundDownloadWhatsnewDialog"
                    )

                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
