/*
 * Kotlin extension forms of the ParcelUtils readers and writers, so Parcelable code can read and
 * write nullable fields as parcel.readNullableInt() and parcel.writeNullableInt(x). Each write
 * must pair with the read of the same kind, in the same order.
 */
package app.progress

import android.os.Parcel
import org.json.JSONObject

// The ParcelUtils encoding (presence byte, then the value) as Parcel extensions.

fun Parcel.readNullableString(): String? = ParcelUtils.readString(this)

fun Parcel.writeNullableString(value: String?) = ParcelUtils.writeString(value, this)

/**
 * Same as the extension above, with the parcel passed as a plain argument.
 */
fun writeNullableString(value: String?, parcel: Parcel) = ParcelUtils.writeString(value, parcel)

fun Parcel.readNullableInt(): Int? = ParcelUtils.readInteger(this)

fun Parcel.writeNullableInt(value: Int?) = ParcelUtils.writeInteger(this, value)

fun Parcel.readNullableFloat(): Float? = ParcelUtils.readFloat(this)

fun Parcel.writeNullableFloat(value: Float?) = ParcelUtils.writeFloat(this, value)

fun Parcel.readNullableDouble(): Double? = ParcelUtils.readDouble(this)

fun Parcel.readNullableJSONObject(): JSONObject? = ParcelUtils.readJsonObject(this)

fun Parcel.writeEnum(value: Enum<*>?) = ParcelUtils.writeEnum(this, value)

/**
 * The reified T supplies T::class.java, so callers write parcel.readEnum<Kind>(); a name that Kind
 * has no constant for reads as null.
 */
inline fun <reified T : Enum<T>> Parcel.readEnum(): T? = ParcelUtils.readEnum(this, T::class.java)
