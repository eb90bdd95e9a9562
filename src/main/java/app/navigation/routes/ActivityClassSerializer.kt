package app.navigation.routes

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A route's activity class as its class name (MainNavigationRoute.TelveMex.activityClass), so a
 * saved back stack decodes to the same class.
 */
object ActivityClassSerializer : KSerializer<KClass<*>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.navigation.routes.ActivityClass", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: KClass<*>) {
        encoder.encodeString(value.java.name)
    }

    override fun deserialize(decoder: Decoder): KClass<*> = Class.forName(decoder.decodeString()).kotlin
}
