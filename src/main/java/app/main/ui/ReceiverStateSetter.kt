/*
 * Writes each Boolean it is invoked with into the view model's testRegionFlag.
 */
package app.main.ui

import app.reports.actions.TestMeisterViewModel

class ReceiverStateSetter(
    private val receiver: TestMeisterViewModel,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean)
    {
        receiver.testRegionFlag.value = value
    }
}
