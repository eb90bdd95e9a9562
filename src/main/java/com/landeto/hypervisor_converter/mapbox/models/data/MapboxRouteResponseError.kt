/*
 * Error payload passed to MapboxRouteResponseListener.onFailed, with five string fields mapped to
 * the JSON keys shown; equals, hashCode and toString are written out over all five.
 */
package com.landeto.hypervisor_converter.mapbox.models.data

import com.google.gson.annotations.SerializedName

class MapboxRouteResponseError(
    @SerializedName("status")
    val status: String,

    @SerializedName("errorType")
    val errorType: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("detail")
    val detail: String,

    @SerializedName("instance")
    val instance: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MapboxRouteResponseError

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (status != other.status) return false
        if (errorType != other.errorType) return false
        if (title != other.title) return false
        if (detail != other.detail) return false
        if (instance != other.instance) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order matters; the fields are the same ones equals uses, so equal errors hash
        // alike.
        var result = status.hashCode()
        result = 31 * result + errorType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + instance.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapboxRouteResponseError(status='$status', errorType='$errorType', title='$title', detail='$detail', instance='$instance"
    }
}
