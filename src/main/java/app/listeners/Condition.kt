/*
 * A condition that is asked again each time isMet() is called.
 */
package app.listeners

fun interface Condition {
    fun isMet(): Boolean
}
