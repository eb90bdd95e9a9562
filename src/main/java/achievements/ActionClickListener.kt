package achievements

import android.view.View
import nl.talririx.controllers.activities.achievements.AchievementsActivity
import nl.talririx.controllers.fragments.solvotix.SolvotixUploadPictureFragment

// Shared click listener: index 0 closes the achievements screen, any other index starts the upload picture action.
class ActionClickListener(val source: Any, val index: Int) : View.OnClickListener {
    /**
     * The index decides the cast: 0 needs an AchievementsActivity as source, any other index an
     * SolvotixUploadPictureFragment. A mismatch throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                (source as AchievementsActivity).onBackPressed()
            }
            else -> {
                val fragment = source as SolvotixUploadPictureFragment
                fragment.viewModel.startPictureSource(v.context, fragment)
            }
        }
    }
}
