package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

/**
 * A downloadable extension listed in the app config ("ext"): a sound pack's files by product id.
 */
data class Ext(
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("uri") val uri: String = "",
    @SerializedName("version") val version: String = "",
)
