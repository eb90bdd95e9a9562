/*
 * Turns a UserPin into its name, for use wherever a (UserPin) -> String function is expected.
 */
package app.bottomsheet

import nl.talririx.fmcore.models.enums.UserPin

class PinNameMapper : (UserPin) -> String {
    override fun invoke(pin: UserPin): String {
        return pin.name
    }
}
