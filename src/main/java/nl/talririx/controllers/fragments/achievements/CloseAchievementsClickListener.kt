package nl.talririx.controllers.fragments.achievements

import android.view.View
import androidx.fragment.app.Fragment

/** The close button of the achievements screens: goes back as the system back button would. */
class CloseAchievementsClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
