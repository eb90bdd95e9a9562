/*
 * One callback class serves two jobs, chosen by kind: 0 handles the result of deleting the current
 * trip, and any other value places a MapFragment in a new container. target and extra are cast to
 * the types each kind expects, so constructor arguments that do not match the kind throw
 * ClassCastException. Kind 0 returns Unit; the other branch returns the created
 * FragmentContainerView.
 */
package tripdetail

import android.content.Context
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import map.MapFragment
import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment
import rge.tech.usuarios.R
import talvera.RequestFailureType

internal class TripDetailActions(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as TalveRaTripDetailFragment
            val context = extra as Context
            val result = p1 as Result<*>?
            if (fragment.isResumed && result != null) {
                val value = result.getOrNull() ?: result.exceptionOrNull()
                fragment.deleteDialog?.dismiss()
                fragment.deleteDialog = null

                if (result.isSuccess) {
                    (value as Int)
                    // The flag is set before navigating back, so it is already true when the
                    // fragment goes through its pause.
                    fragment.pauseSaveSkipped = true
                    fragment.activity?.onBackPressed()
                }

                if (result.exceptionOrNull() != null) {
                    // A failure replaces the dismissed dialog with a DELETE_FAILED error dialog,
                    // stored in the same field so it can be dismissed in the same way.
                    fragment.deleteDialog = RequestFailedDialog.createErrorDialog(
                        context,
                        RequestFailureType.DELETE_FAILED
                    ).also { it.show() }
                }
            }
            Unit
        }
        else -> {
            val fragmentManager = target as FragmentManager
            val mapFragment = extra as MapFragment
            FragmentContainerView(p1 as Context).apply {
                // The container takes the id that the transaction below replaces into.
                id = R.id.mapFragmentContainer
                fragmentManager.commit {
                    replace(R.id.mapFragmentContainer, mapFragment, MapFragment::class.java.simpleName)
                    // The map fragment is added to the back stack, so back navigation pops it.
                    addToBackStack(null)
                }
            }
        }
    }
}
