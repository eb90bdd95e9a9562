/*
 * Gson model that reads a device serial number from the JSON field serial_number.
 */
package nl.talririx.features.bledevices.models.data

import com.google.gson.annotations.SerializedName

data class SerialNumber(@SerializedName("serial_number") val serialNumber: String = "")
