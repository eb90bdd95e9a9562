package app.providers

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui3.SelectCountryLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nl.talririx.fmcore.data.enums.UserCountries

/**
 * The country picker of the speed-trap history (the toolbar's country action): a sheet listing the
 * fully supported countries with [initialSelection] marked; a pick goes to [callback]
 * (app.obvitra.PribeTraCallback, which stores it, reloads the list and dismisses the sheet).
 */
class PribeTraDialog : BottomSheetDialogFragment() {

    var initialSelection: Int = UserCountries.defaultCountry()

    var callback: ((Int) -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SelectCountryLayout(
            requireContext(),
            { code -> callback?.invoke(code) },
            UserCountries.fullySupportedValues().toList(),
            initialSelection,
        )

    /** Shows the sheet over the activity that [context] belongs to. */
    fun show(context: Context) {
        var base: Context? = context
        while (base is ContextWrapper && base !is FragmentActivity) base = base.baseContext
        val activity = base as? FragmentActivity ?: return
        show(activity.supportFragmentManager, TAG)
    }

    companion object {
        const val TAG = "PribeTraDialog"
    }
}
