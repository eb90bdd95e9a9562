package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog whose content is the binding that inflateBinding builds. The binding may
 * only be read between onCreateView and onDestroyView.
 */
abstract class BaseBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = checkNotNull(_binding) { "The binding of ${javaClass.simpleName} is read outside its view's lifetime" }

    /** The Material container of the sheet; it exists once the dialog has its content view. */
    val bottomSheet: View
        get() = requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet)

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflateBinding(inflater)
        _binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
