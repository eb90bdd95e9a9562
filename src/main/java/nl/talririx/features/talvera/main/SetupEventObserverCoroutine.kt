package nl.talririx.features.talvera.main

import android.content.Intent
import nl.talririx.features.talvera.activation.TalveRaActivateActivity
import nl.talririx.features.talvera.main.TalveRaViewModel.TalveRaEvent

/**
 * Handles an event of the view model: opens the activated screen and closes the activity.
 */
fun setupEventObserverCoroutine(event: TalveRaEvent, activity: TalveRaMainActivity) : Unit = when (event) {
    is TalveRaEvent.ShowActivatedScreen -> {
        val intent = Intent(activity, TalveRaActivateActivity::class.java)
        // Tells the activation activity to show its activated flow.
        intent.putExtra("flow", "activatedScreen")
        activity.startActivity(intent)
        // Finishing after starting keeps this activity off the back stack.
        activity.finish()
    }
    else -> Unit
}
