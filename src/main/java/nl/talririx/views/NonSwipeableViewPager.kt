/*
 * ViewPager that ignores all touch input, so pages change only from code, and that animates every
 * page change over a fixed 350 ms. The init block swaps ViewPager's private mScroller field for
 * FixedDurationScroller through reflection. If the lookup fails, the stack trace is printed and
 * the default scroller stays.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

@StabilityInferred(parameters = 0)
class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

  init {
    try {
      val f: Field = ViewPager::class.java.getDeclaredField("mScroller")
      f.setAccessible(true)
      f.set(this, FixedDurationScroller(getContext(), DecelerateInterpolator()))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Returning false in both handlers means swipes are neither intercepted nor consumed.
   */
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return false
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return false
  }

  @StabilityInferred(parameters = 0)
  class FixedDurationScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
      // The requested duration is ignored.
      super.startScroll(startX, startY, dx, dy, 350)
    }
  }
}
