/*
 * Looks up a w0_2 through e_2 on the first call and keeps it, then calls b() only when a() returns
 * true; any exception is swallowed.
 */
package app.session

import h4.e_2
import r6.r_2
import r6.w0_2

@Suppress("SwallowedException")
object SessionCleaner {
    lateinit var sharedSessionRepository: w0_2

    fun clearIfActive() {
        try {
            if (!::sharedSessionRepository.isInitialized) {
                sharedSessionRepository = e_2.c().b(r_2::class.java).a()
            }

            if (sharedSessionRepository.a()) {
                sharedSessionRepository.b()
            }
        } catch (e: Exception) {
        }
    }
}
