/*
 * Adapts an Int callback into calls on an AchievementFragment: each invoked value goes to the
 * receiver's updateTopSpeed.
 */
package app.achievements.dialogs

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.talririx.controllers.fragments.achievements.AchievementFragment

class AchievementIntFunctionRefAlt(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Int) -> Unit {

    /**
     * Throws ClassCastException if the receiver is not an AchievementFragment.
     */
    override fun invoke(i: Int) {
        (this.receiver as AchievementFragment).updateTopSpeed(i)
    }
}
