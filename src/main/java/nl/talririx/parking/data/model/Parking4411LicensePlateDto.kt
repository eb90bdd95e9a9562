/*
 * Plate record stored by Room, passed between components as a Parcelable, and mapped from JSON
 * through Gson field names.
 */
package nl.talririx.parking.data.model

import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Composite key: the same plate number may be stored once per country.
 */
@Parcelize
@Entity(
    primaryKeys = ["number","country"]
)
data class Parking4411LicensePlateDto(
    val number: String,
    val name: String?,
    var country:String,
    @SerializedName("company_car") val isCompanyCar: Boolean,
    @SerializedName("last_used") val lastUsed: Date?
) : Parcelable
