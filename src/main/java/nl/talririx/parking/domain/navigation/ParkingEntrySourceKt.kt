/*
 * Adapts ParkingEntrySource to a navigation NavType: put and get carry it in a Bundle as a
 * Parcelable, while serializeAsValue and parseValue round-trip it as JSON through its generated
 * sealed serializer.
 */
@file:JvmName("ParkingEntrySourceKt")

package nl.talririx.parking.domain.navigation

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

val ParkingEntrySourceType =
    object : NavType<ParkingEntrySource>(
        false,
    ) {
        override fun get(
            bundle: Bundle,
            key: String,
        ): ParkingEntrySource? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, ParkingEntrySource::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(key)
            }

        override fun parseValue(value: String): ParkingEntrySource = Json.decodeFromString(ParkingEntrySource.serializer(), value)

        override fun put(
            bundle: Bundle,
            key: String,
            value: ParkingEntrySource,
        ) {
            bundle.putParcelable(key, value)
        }

        override fun serializeAsValue(value: ParkingEntrySource): String = Json.encodeToString(ParkingEntrySource.serializer(), value)
    }
