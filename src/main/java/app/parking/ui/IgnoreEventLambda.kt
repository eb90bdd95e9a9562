/*
 * A sheet-height callback that ignores every height it receives.
 */
package app.parking.ui

class IgnoreEventLambda : (SheetHeight) -> Unit {
    override fun invoke(height: SheetHeight) {
    }
}
