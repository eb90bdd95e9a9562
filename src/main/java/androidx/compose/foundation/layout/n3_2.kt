package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.material3.DatePickerKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class n3_2(index: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> WindowInsetsPadding_androidKt.e(p1 as WindowInsetsHolder)
            1 -> DatePickerKt.d(p1 as SemanticsPropertyReceiver)
            2 -> {
                p1 as Boolean
                Unit
            }
            3 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // The outgoing content slides out toward the right.
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
            else -> -(p1 as Int)
        }
    }
}
