package galnomex

/**
 * Clears the current userUpdatedToVersion of the user in the preferences
 *
 * See [storeUserValue]
 */
suspend fun UserGalnoMexTask.clearUserValue() {
    // Clearing saves an empty string rather than removing the key.
    userPreferences.userUpdatedToVersion.save("")
}
