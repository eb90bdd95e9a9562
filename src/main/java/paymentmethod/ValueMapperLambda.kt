package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

// Several unrelated lambdas share this class; variant selects which one runs.
class ValueMapperLambda(val variant: Int) : (Any?) -> Any? {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                value as Boolean
                Unit
            }
            1 -> {
                // Throws ClassCastException for any value that is not a KClass.
                val type = value as kotlin.reflect.KClass<*>
                // Falls back to a polymorphic serializer only when the class is an interface.
                var serializer: kotlinx.serialization.KSerializer<*>? = type.serializerOrNull()
                if (serializer == null) {
                    serializer = if (type.java.isInterface) kotlinx.serialization.PolymorphicSerializer(type) else null
                }
                // Gives null rather than throwing when neither lookup yields a serializer.
                if (serializer != null) (serializer as kotlinx.serialization.KSerializer<Any>).nullable else null
            }
            2 -> {
                val charValue = value as Char
                // Matches 'T' in either case. Every other character, 'F' included, gives false.
                charValue == 'T' || charValue == 't'
            }
            else -> {
                val scope = value as AnimatedContentTransitionScope<*>
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
            }
        }
    }
}
