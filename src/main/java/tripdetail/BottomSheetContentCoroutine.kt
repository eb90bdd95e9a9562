package tripdetail

import app.databinding.TalveRaBottomsheetContentBinding
import kotlinx.coroutines.delay

/**
 * Waits 200 ms, the same length as the ChangeBounds duration in updateCost, then queues the scroll
 * on the scroll view's UI thread.
 */
internal suspend fun bottomSheetContentCoroutine(binding: TalveRaBottomsheetContentBinding) {
    delay(200L)
    binding.bottomsheetScrollView.post(ScrollDownRunnable(binding))
}
