package galnomex

/**
 * This stores the user's Insider partner name [userOrAppVersionCode] in the preferences, where it overrides the default
 */
suspend fun UserGalnoMexTask.storeUserValue(userOrAppVersionCode: String) {
    // Overwrites any previous value; clearUserValue resets it to an empty string.
    userPreferences.overrideDefaultInsiderPartnerName.save(userOrAppVersionCode)
}
