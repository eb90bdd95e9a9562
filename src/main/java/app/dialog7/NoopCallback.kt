/*
 * A do-nothing callback that accepts a DialogBuilder and ignores it.
 */
package app.dialog7

class NoopCallback : (DialogBuilder) -> Unit {
    override fun invoke(dialogv7: DialogBuilder) = Unit
}
