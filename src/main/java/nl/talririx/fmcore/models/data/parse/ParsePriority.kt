/*
 * Immutable priority record holding an id, a type string and two flags.
 */
package nl.talririx.fmcore.models.data.parse

data class ParsePriority(val id: String, val type: String, val earlyWarning: Boolean, val vri: Boolean)
