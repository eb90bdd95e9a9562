/*
 * Parcelable wrapper around a single name, so it can be written to a Parcel.
 */
package nl.talririx.parking.domain.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class Norsavex4411SessionGate(
    val name: String,
) : Parcelable
