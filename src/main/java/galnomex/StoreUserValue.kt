package galnomex

/**
 * This stores the current [userOrAppVersionCode] of the user in the preferences
 */
suspend fun UserGalnoMexTask.storeUserValue(userOrAppVersionCode: String) {
    // Overwrites any previous value; clearUserValue resets it to an empty string.
    userPreferences.userUpdatedToVersion.save(userOrAppVersionCode)
}
