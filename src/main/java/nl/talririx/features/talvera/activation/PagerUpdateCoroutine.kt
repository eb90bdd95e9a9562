package nl.talririx.features.talvera.activation

import androidx.viewpager.widget.ViewPager
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

/**
 * position is the page count; pages wrap to 0 after the last. With 3: 0, 1, 2, 0.
 */
suspend fun pagerUpdateCoroutine(fragment: TalveRaActivateViewPagerFragment, pager: ViewPager, position: Int) {
    delay(fragment.autoAdvanceDelayMillis)
    pager.currentItem = if (pager.currentItem < position - 1) pager.currentItem + 1 else 0
    // And restart
    fragment.slideshowJob = launchInScope(Dispatchers.Main) { pagerUpdateCoroutine(fragment, pager, position) }
}
