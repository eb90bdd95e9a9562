package nl.talririx.account.data.api.model.login

import nl.talririx.account.data.db.model.AccountSettingsEntity

/**
 * Data object to hold the user's settings retrieved from the login response. Currently, this object has no members.
 */
data object LoginSettingsResponse {

    /**
     * Converts the current [LoginSettingsResponse] instance into an [AccountSettingsEntity].
     *
     * This function takes an `accountId` as a parameter and uses it to link the settings with a specific account.
     * The `LoginSettingsResponse` contains no members, so the conversion is straightforward and does not involve
     * mapping any additional properties.
     *
     * @param accountId The unique identifier of the account associated with these settings.
     * @return A new instance of [AccountSettingsEntity] linked to the given `accountId`.
     */
    fun toAccountSettingsEntity(accountId: String): AccountSettingsEntity {

        return AccountSettingsEntity(
            accountId = accountId
        )
    }
}
