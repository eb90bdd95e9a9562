/*
 * Holds a stop's name, id and times as strings; a plain class, so equality is by identity.
 */
package com.landeto.hypervisor_core.models.data

import com.google.gson.annotations.SerializedName

class Stop(

    @SerializedName("name")
    val name: String,
    @SerializedName("stopId")
    val stopId: String,
    @SerializedName("departureTime")
    val departureTime: String,
    @SerializedName("arrivalTime")
    val arrivalTime: String
)
