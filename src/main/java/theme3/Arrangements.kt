/*
 * Builds an arrangement spaced by the theme's medium spacing, reachable four ways that all end in
 * the top-level function reading FMXTheme.dimensions.spacing.medium.
 */
package theme3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable

/** The theme's gap between the items of a row or column. */
@Composable
fun spacedByTheme(arrangement: Arrangement): Arrangement.HorizontalOrVertical =
    arrangement.spacedBy(FMXTheme.dimensions.spacing.medium)

/**
 * Renamed on the JVM because this extension compiles to the same static signature as the function
 * above.
 */
@Composable
@JvmName("spacedByThemeOf")
fun Arrangement.spacedByTheme(): Arrangement.HorizontalOrVertical = spacedByTheme(this)

val spacedByTheme: Arrangement.HorizontalOrVertical
    @Composable get() = spacedByTheme(Arrangement)

val Arrangement.spacedByTheme: Arrangement.HorizontalOrVertical
    @Composable get() = spacedByTheme(this)
