package serialization.builders

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.reflect.KClass

fun <T : Any> arraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<T>): KSerializer<Array<T>> =
    ArraySerializer(kClass, elementSerializer)

fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> = ListSerializer(elementSerializer)

/**
 * When the descriptor is nullable, this serializer is reused through an unchecked cast; otherwise
 * it is wrapped as nullable.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> =
    if (descriptor.isNullable) this as KSerializer<T?> else this.nullable
