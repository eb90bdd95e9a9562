/*
 * Gson-read config with one value, transaction_cost, zero unless given.
 */
package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

data class Norsavex(
    @SerializedName("transaction_cost") val transactionCost: Int = 0,
)
