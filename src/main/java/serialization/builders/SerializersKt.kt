package serialization.builders

import kotlinx.serialization.KSerializer
import app.serialization.unsigned.f_2
import app.serialization.unsigned.h2_2
import app.serialization.unsigned.q1
import kotlin.reflect.KClass

fun <T> arraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<T>): KSerializer<Array<T>> =
    h2_2(kClass, elementSerializer)

fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> = f_2(elementSerializer)

/**
 * When descriptor.b() holds, this serializer is reused through an unchecked cast; otherwise q1
 * wraps it.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> =
    if (descriptor.b()) this as KSerializer<T?> else q1(this)
