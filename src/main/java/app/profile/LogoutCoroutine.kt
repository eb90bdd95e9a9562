/*
 * Logging out clears the profile view model's database through clearAll.
 */
package app.profile

class LogoutCoroutine(private val viewModel: ProfileViewModel) {
    suspend fun logout() {
        viewModel.database?.clearAll()
    }
}
