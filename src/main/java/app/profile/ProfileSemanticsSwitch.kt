package app.profile

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import java.util.regex.Pattern

object ProfileSemanticsSwitch {
    /**
     * Accessibility label for when no birthdate is set.
     */
    val BirthdateEmpty: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "birthdate empty"
    }

    /**
     * End follows layout direction, so in right-to-left layouts this slides out to the left.
     */
    val SlideOutToEnd: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
    }

    // Returns a regex: only the brackets when the whole text is parenthesized,
    // otherwise single word characters and parenthesized parts.
    val PatternSelector: (String) -> String = {
        if (Pattern.compile("\\(.*\\)").matcher(it).matches()) "[()]" else "\\b\\w\\b|\\(.*?\\)"
    }
}
