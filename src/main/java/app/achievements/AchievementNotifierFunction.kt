/*
 * Adapts the AchievementNotifier constructor to a Function1 so that a SingletonHolder can build
 * the instance from a Context. Each invoke creates a new notifier, and FACTORY is the single
 * adapter handed to the holder.
 */
package app.achievements

import android.content.Context

// Constructor reference to AchievementNotifier, used to create the shared instance.
class AchievementNotifierFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
	Function1<Context, AchievementNotifier> {
	override fun invoke(p0: Context): AchievementNotifier {
		return AchievementNotifier(p0)
	}

	companion object {
		val FACTORY: AchievementNotifierFunction = AchievementNotifierFunction(
			1, AchievementNotifier::class.java, "<init>", "<init>(Landroid/content/Context;)V", 0
		)
	}
}
