package app.settings.navigation

import androidx.compose.runtime.internal.ComposableLambda

/**
 * A composable lambda handed on where a composable function type with a receiver or parameters is
 * expected (a destination's `AnimatedContentScope.(NavBackStackEntry)` content). Kotlin's checked
 * cast to a function type takes a ComposableLambda for a two-argument function and fails; the
 * lambda implements every arity, so the unchecked cast is the one that holds.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda.asContent(): T = this as T

/**
 * The same for a value whose static type is a composable function type (or Any) that holds a
 * composable lambda, run through its compiled form (`(RowScope, Composer, Int) -> Unit`).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asContent(): T = this as T
