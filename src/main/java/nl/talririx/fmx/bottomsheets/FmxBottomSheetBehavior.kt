/*
 * Provides a bottom sheet behavior whose touch and nested scroll handling can be switched off with
 * a single flag. Each override forwards to BottomSheetBehavior only while touchEnabled is true.
 * Otherwise it returns false or does nothing, so the sheet neither intercepts nor consumes
 * gestures.
 */
package nl.talririx.fmx.bottomsheets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FmxBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {
	init {
		// The sheet is draggable from creation, and touchEnabled is the switch that turns the
		// gestures off.
		isDraggable = true
	}

	// When false, touch and nested scroll events are not handled by the sheet
	var touchEnabled = true
	/**
	 * This returns false for every instance, whatever the value of touchEnabled.
	 */
	override fun isNestedScrollingCheckEnabled(): Boolean = false

	override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean = if (touchEnabled) super.onInterceptTouchEvent(parent, child, event) else false
	override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean =
		if (touchEnabled) super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY) else false

	/**
	 * When the sheet is disabled, consumed is left as it is, so the sheet takes none of the
	 * scroll.
	 */
	override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
		if (touchEnabled) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
	}

	/**
	 * Returning false here means the sheet does not join the nested scroll, so it gets no later
	 * scroll callbacks for it.
	 */
	override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean =
		if (touchEnabled) super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type) else false

	override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
		if (touchEnabled) super.onStopNestedScroll(coordinatorLayout, child, target, type)
	}

	override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean = if (touchEnabled) super.onTouchEvent(parent, child, event) else false
}
