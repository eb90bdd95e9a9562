package app.base.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Base of the app's fragments: a fragment that can name itself to a paged host. */
abstract class BaseFragment : Fragment() {

    /** The title a paged host shows for this fragment; null when the fragment sets none. */
    open fun getPageTitle(): String? = null

    /** Closes the soft keyboard over this fragment's view, if one shows. */
    fun hideKeyboard() {
        val view = view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
