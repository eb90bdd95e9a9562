package serialization.builders

import serialization.b
import app.serialization.unsigned.f_2
import app.serialization.unsigned.h2_2
import app.serialization.unsigned.q1
import uc.c_2

fun <T> arraySerializer(kClass: c_2<T>, elementSerializer: b<T>): b<Array<T>> =
    h2_2(kClass, elementSerializer)

fun <T> listSerializer(elementSerializer: b<T>): b<List<T>> = f_2(elementSerializer)

/**
 * When descriptor.b() holds, this serializer is reused through an unchecked cast; otherwise q1
 * wraps it.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> b<T>.nullableSerializer(): b<T?> =
    if (descriptor.b()) this as b<T?> else q1(this)
