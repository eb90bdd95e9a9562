package app.core.coroutines

/** These seconds as whole minutes, rounded to the nearest; a missing value counts as 0. */
fun Int?.toRoundedMinutes(): Int = if (this == null) 0 else Math.round(this / 60f)
