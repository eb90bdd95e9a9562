package nl.talririx.account.data.api.model.login

import com.google.gson.annotations.SerializedName
import nl.talririx.account.data.db.model.AccountStatisticsEntity

/**
 * Data class to hold statistics retrieved from the login response.
 *
 * @property topSprint The top sprint statistic, if available, represented as an integer.
 * @property topSpeed The top speed statistic, if available, represented as an integer.
 */
data class LoginStatisticsResponse(

    @SerializedName("topSprint")
    val topSprint: Int?,

    @SerializedName("topSpeed")
    val topSpeed: Int?
) {

    /**
     * Converts the current [LoginStatisticsResponse] instance into an [AccountStatisticsEntity].
     *
     * This function takes an `accountId` as a parameter and uses it to link the statistics with a specific account.
     * The `topSprint` and `topSpeed` values from the response are then mapped to the corresponding
     * properties in the returned entity.
     *
     * @param accountId The unique identifier of the account associated with these statistics.
     * @return A new instance of [AccountStatisticsEntity] populated with the converted data.
     */
    fun toAccountStatisticsEntity(accountId: String): AccountStatisticsEntity {

        return AccountStatisticsEntity(
            accountId = accountId,
            topSprint = this.topSprint,
            topSpeed = this.topSpeed
        )
    }
}
