package bledevices.ui

import androidx.compose.animation.AnimatedContentTransitionScope

class NavTransition(
    val kind: Int,
) : Function1<Any?, Any?> {
    // kind selects which of the merged transition lambdas runs.
    override fun invoke(input: Any?): Any? = when (kind) {
        // kind 0 slides the content in toward End; other kinds cast input to what their call
        // takes, and a different type throws ClassCastException.
        0 -> (input as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
        )
        // Compose's own lambdas (the libraries run their own); never built here
        1 -> throw UnsupportedOperationException()
        else -> throw UnsupportedOperationException()
    }
}
