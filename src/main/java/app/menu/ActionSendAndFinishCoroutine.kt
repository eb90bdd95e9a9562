package app.menu

import android.app.Activity
import android.content.Context
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.activities.main.ResettableStateValue

suspend fun actionSendAndFinishCoroutine(viewModel : MenuViewModel, context: Context) {
    // send may suspend until the channel accepts the event, so the open-fuel event is queued
    // before the activity finishes.
    ResettableStateValue.INSTANCE.send(MainViewModel.Event.FuelDeepLink)
    (context as Activity).finish()
}
