package nl.talririx.managers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list layout that always lets the item animator run predictive (appear/disappear)
 * animations.
 */
class AnimationLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = true
}
