package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope

class j3_2(index: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> WindowInsetsPadding_androidKt.j(p1 as WindowInsetsHolder)
            else -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // The outgoing content slides out toward the right.
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
        }
    }
}
