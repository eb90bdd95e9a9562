package nl.talririx.fmcore.models.data

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so renaming properties keeps the wire format.
 */
data class UserSettings(
    @SerializedName("danish_toll")
    val danishToll: Boolean = false,
    @SerializedName("dash_beta")
    val betaDash: Boolean = false,
    /**
     * boolean which indicates if the user is an employee.
     */
    @SerializedName("fm_employee")
    val fmEmployee: Boolean = false
)
