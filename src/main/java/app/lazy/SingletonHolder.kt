/*
 * Lazily builds one instance per holder from the application Context with double-checked locking,
 * then drops the creator.
 */
package app.lazy

import android.content.Context

open class SingletonHolder<out T : Any>(creator: (Context) -> T) {
	private var creator: ((Context) -> T)? = creator

	@Volatile
	private var singletonInstance: T? = null

	private fun setSingletonInstance(singletonInstance: T) {
		if (this.singletonInstance == null) this.singletonInstance = singletonInstance
	}

	fun getInstance(arg: Context): T = singletonInstance ?: synchronized(this) {
		singletonInstance ?: creator!!(arg.applicationContext).also {
			setSingletonInstance(it)
			// Clears the lambda so anything it captured can be collected.
			creator = null
		}
	}
}
