package entrypoints

import app.guard.ContextGuard
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What MainActivity reads from the application component outside injection. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface MainEntryPoint {
    /** Allows once the user no longer needs the introduction MainActivity shows a logged-in user once. */
    fun introductionCheck(): ContextGuard
}
