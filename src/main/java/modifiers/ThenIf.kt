package modifiers

import androidx.compose.ui.Modifier

/**
 * Appends the modifiers that [block] builds only when [condition] holds; otherwise returns this
 * modifier unchanged.
 */
inline fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.block()) else this
