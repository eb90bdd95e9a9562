package app.dialog

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose view comes from the binding that setBinding builds; the binding lives from
 * onCreateView until onDestroyView. With resetOrientation, closing the dialog hands the host's
 * orientation back to the system.
 */
abstract class BaseViewBindingDialog : DialogFragment() {

    var binding: ViewBinding? = null

    var resetOrientation: Boolean = true

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = setBinding(inflater, container)
        binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        if (resetOrientation) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        super.onDestroy()
    }
}
