/*
 * Adapts a Long callback into calls on an AchievementFragment: each invoked value goes to the
 * receiver's updateNumberOfSpeedings.
 */
package app.achievements.dialogs

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.talririx.controllers.fragments.achievements.AchievementFragment

internal class AchievementLongFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Long) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not an AchievementFragment.
     */
    override fun invoke(p0: Long) {
        (this.receiver as AchievementFragment).updateNumberOfSpeedings(p0)
    }
}
