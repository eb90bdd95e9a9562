/*
 * Suspending job that sends null to ScopedResetState.
 */
package dashboard

suspend fun UsersAheadResetJob() {
    ScopedResetState.send(null)
}
