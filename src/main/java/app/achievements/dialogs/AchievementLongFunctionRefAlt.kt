/*
 * Adapts a Long callback, as an adapted function reference, into calls on an AchievementFragment:
 * each invoked value goes to updateNumberOfKm.
 */
package app.achievements.dialogs

import kotlin.jvm.internal.AdaptedFunctionReference
import nl.talririx.controllers.fragments.achievements.AchievementFragment

class AchievementLongFunctionRefAlt(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Long) -> Unit {

    /**
     * Throws ClassCastException if the receiver is not an AchievementFragment.
     */
    override fun invoke(j: Long) {
        (this.receiver as AchievementFragment).updateNumberOfKm(j)
    }
}
