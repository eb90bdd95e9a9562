package nl.talririx.parking.data.model

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@Entity(
    primaryKeys = ["vehicleId"]
)
/**
 * Keyed by vehicleId only; the embedded vehicle and anprNorsavex fields are stored as columns of
 * this same row.
 */
data class Parking4411LicensePlateNewDto(
    @SerializedName("vehicle_id") val vehicleId: String,
    @Embedded val vehicle :Parking4411LicensePlateVehicleDto,
    val name: String?,
    @SerializedName("company_car") val isCompanyCar: Boolean,
    @SerializedName("last_used") val lastUsed: Date?,
    @SerializedName("anpr_norsavex") @Embedded val anprNorsavex: Parking4411LicensePlateNorsavexDto?
) : Parcelable
