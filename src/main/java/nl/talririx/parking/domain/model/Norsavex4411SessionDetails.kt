/*
 * Groups a session's vehicle and toll gate; Room's @Embedded flattens both into the columns of the
 * row that embeds this object.
 */
package nl.talririx.parking.domain.model

import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import nl.talririx.parking.data.model.Parking4411LicensePlateVehicleDto

@Parcelize
data class Norsavex4411SessionDetails(
    @Embedded val vehicle: Parking4411LicensePlateVehicleDto,
    @Embedded @SerializedName("toll_gate") val tollGate: Norsavex4411SessionGate
) : Parcelable
