package app.text

/**
 * True when [input] came in as a whole value at once (pasted or filled in: more than one
 * character), rather than typed one character at a time.
 */
fun isCompleteValue(input: String): Boolean = input.length > 1
