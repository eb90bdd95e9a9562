package galnomex

/**
 * Clears the stored Insider partner name of the user in the preferences
 *
 * See [storeUserValue]
 */
suspend fun UserGalnoMexTask.clearUserValue() {
    // Clearing saves an empty string rather than removing the key.
    userPreferences.overrideDefaultInsiderPartnerName.save("")
}
