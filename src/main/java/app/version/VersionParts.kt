package app.version

/**
 * The numeric parts of a split version string: each part's leading digits ("3-beta" gives "3"),
 * "0" for a part without any.
 */
fun List<String>.toVersionParts(): List<String> =
    map { part -> part.trim().takeWhile { it.isDigit() }.ifEmpty { "0" } }
