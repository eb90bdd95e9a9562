package app.navigation.routes

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.ContextualSerializer

/**
 * The contextual serializer of MainNavigationRoute.TelveMex.activityClass: the KClass serializer registered in the
 * format's module encodes it. The serialization plugin can't build a contextual serializer for the star-projected
 * KClass<*> itself (it asks for a serializer of its type argument, Any), so the property names this one.
 */
@OptIn(ExperimentalSerializationApi::class)
object ContextualKClassSerializer : KSerializer<KClass<*>> by ContextualSerializer(KClass::class)
