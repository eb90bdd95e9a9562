package app.bledevices.adapters

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import nl.talririx.controllers.activities.base.BaseCreateProfileViewBindingActivity

class CreateProfileResultCallback(
    private val activity: BaseCreateProfileViewBindingActivity<*>
) : ActivityResultCallback<ActivityResult> {
    /**
     * showContinueWithGoogle always runs first, and the activity finishes only on RESULT_OK, so any
     * other result leaves it open.
     */
    override fun onActivityResult(result: ActivityResult) {
        activity.showContinueWithGoogle()
        if (result.resultCode == Activity.RESULT_OK) {
            activity.finish()
        }
    }

}
