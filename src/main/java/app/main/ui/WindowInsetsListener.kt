/*
 * Clears the search field hint while the on-screen keyboard is visible and restores the
 * search_here text when it is hidden.
 */
package app.main.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import databinding.BaseBottomSheetBinding as MainPageBinding
import nl.talririx.fmx.activities.main.MainActivity
import rge.tech.usuarios.R

class WindowInsetsListener(private val activity: MainActivity, private val binding: MainPageBinding) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        binding.footer.searchInput.hint = if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) "" else activity.getString(R.string.search_here)
        // The insets are returned unchanged rather than consumed, so they keep reaching other
        // handlers.
        return windowInsets
    }
}
