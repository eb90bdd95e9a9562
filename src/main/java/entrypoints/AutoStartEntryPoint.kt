package entrypoints

import app.guard.ContextGuard
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the Bluetooth receiver reads outside injection: auto-start is a Pro feature. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AutoStartEntryPoint {
    /** Allows auto-start while the user's Pro status allows it. */
    fun autoStartChecker(): ContextGuard
}
