package com.landeto.hypervisor.models.data

import com.google.gson.annotations.SerializedName

/**
 * The error body of an unsuccessful hypervisor answer.
 */
class Error(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("detail") val detail: String?
)
