/*
 * Extension on b that decodes element with deserializer through an r_2 built from the receiver,
 * discriminator and descriptor.
 */
package app.ble.viewmodels

import serialization.a_2
import serialization2.b
import serialization2.x
import app.json.internal.r_2

fun <T> b.decodeWithDiscriminator(
    discriminator: String,
    element: x,
    deserializer: a_2<T>
): T = r_2(this, element, discriminator, deserializer.descriptor).decodeSerializableValue(deserializer)
