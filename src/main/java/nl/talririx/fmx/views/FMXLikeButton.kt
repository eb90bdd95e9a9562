/*
 * A LikeButton that does not react to touches.
 */
package nl.talririx.fmx.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.like.LikeButton

class FMXLikeButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet
) : LikeButton(context, attrs) {

	override fun onTouchEvent(
		event: MotionEvent
	): Boolean {
		// Returning false without calling super skips LikeButton's own touch handling and leaves
		// the event unconsumed.
		return false
	}
}
