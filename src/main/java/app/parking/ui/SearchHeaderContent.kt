/*
 * A search header column whose shared content fades in while the query is non-empty and fades out
 * when it is empty; the second argument is ignored.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer

class SearchHeaderContent(val query: String) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(any1: Any?, any2: Any?) {
        invokeComposable(any1 as Composer) {
            Column {
                AnimatedVisibility(
                    visible = query.length > 0,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = SearchHeaderSingletons.visibleContent
                )
            }
        }
    }
}
