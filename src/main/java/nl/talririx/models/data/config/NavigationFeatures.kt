package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

/**
 * Navigation switches of the app config; a missing flag (null) counts as on where it is read.
 */
data class NavigationFeatures(
    @SerializedName("routePopupEnabled") val routePopupEnabled: Boolean? = null,
    @SerializedName("searchButtonCollapsible") val searchButtonCollapsible: Boolean? = null,
    @SerializedName("fasterRouteEnabled") val fasterRouteEnabled: Boolean? = null,
)
