/*
 * Lets SignInMetadata travel as a navigation argument by turning it into URL-encoded JSON and
 * back, both in a Bundle and in route strings.
 */
package onboarding.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import onboarding2.SignInMetadata

class SerializableNavType(val allowsNull: Boolean) : NavType<SignInMetadata>(
    isNullableAllowed = allowsNull
) {

    /**
     * Equality depends only on the exact class and the nullability flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != SerializableNavType::class.java) return false
        return allowsNull == other.isNullableAllowed
    }

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String) = bundle.getString(key)?.let(::parseValue)

    /**
     * Uri.decode undoes the encoding added by serializeAsValue before the JSON is parsed, and
     * malformed JSON makes decodeFromString throw.
     */
    @Suppress("DEPRECATION")
    override fun parseValue(value: String): SignInMetadata =
        Json.decodeFromString(SignInMetadata.serializer(), Uri.decode(value))

    override fun put(bundle: Bundle, key: String, value: SignInMetadata) = bundle.putString(key, serializeAsValue(value))

    override fun serializeAsValue(value: SignInMetadata): String =
        Uri.encode(Json.encodeToString(SignInMetadata.serializer(), value))
}
