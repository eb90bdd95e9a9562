package app.base.fragment

import androidx.fragment.app.Fragment

/** Base of the app's fragments: a fragment that can name itself to a paged host. */
abstract class BaseFragment : Fragment() {

    /** The title a paged host shows for this fragment; null when the fragment sets none. */
    open fun getPageTitle(): String? = null
}
